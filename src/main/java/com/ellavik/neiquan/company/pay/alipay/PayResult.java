/*
 * Splits the raw result on ';' and keeps the text inside the resultStatus and result parts, from
 * just after "key={" to that part's last '}'. Every other part, memo included, is skipped, and
 * empty or null input leaves both fields null.
 */
package com.ellavik.neiquan.company.pay.alipay;

import android.text.TextUtils;

/** The Alipay result string "resultStatus={..};result={..};memo={..}" split into its parts. */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(String rawResult) {
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }
        for (String part : rawResult.split(";")) {
            // resultStatus has to be checked first, because "resultStatus" also starts with
            // "result" and would otherwise be stored as result.
            if (part.startsWith("resultStatus")) {
                resultStatus = value(part, "resultStatus");
            } else if (part.startsWith("result")) {
                result = value(part, "result");
            }
        }
    }

    private String value(String part, String key) {
        String prefix = key + "={";
        // For "resultStatus={abc}" the prefix has 14 characters and the last '}' is at index 17,
        // so substring(14, 17) returns "abc". A part with no '}' makes substring throw.
        return part.substring(part.indexOf(prefix) + prefix.length(), part.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
