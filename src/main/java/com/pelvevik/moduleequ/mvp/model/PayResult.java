/*
 * Wraps the raw Alipay result map in two string fields, each read by its key.
 */
package com.pelvevik.moduleequ.mvp.model;

import java.util.Map;

/**
 * The map returned by Alipay's PayTask.payV2: resultStatus ("9000" = paid) and result.
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * A null map leaves both fields null. A map missing either key also yields null for that
     * field, because Map.get returns null.
     */
    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
