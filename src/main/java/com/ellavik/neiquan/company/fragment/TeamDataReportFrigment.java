/*
 * The team data report tab that TeamDataandStudyReportNewActivity declares beside its two
 * TeamDataFragment tabs. The activity never creates or adds it, and nothing else names it, so it
 * has no members of its own.
 */
package com.ellavik.neiquan.company.fragment;

import androidx.fragment.app.Fragment;

public class TeamDataReportFrigment extends Fragment {
}
