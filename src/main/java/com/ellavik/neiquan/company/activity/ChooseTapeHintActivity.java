/*
 * The hint before choosing a recording. AnalysisActivity builds an Intent for it in onClick but
 * never starts it, and nothing else names it, so it has no members of its own.
 */
package com.ellavik.neiquan.company.activity;

public class ChooseTapeHintActivity extends BaseActivity {
}
