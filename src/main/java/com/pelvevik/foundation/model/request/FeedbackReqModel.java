/*
 * Carries a feedback submission as JSON keyed by the public field names: the description text,
 * photo URLs, the sender's account id and name, a contact phone and a product type number.
 */
package com.pelvevik.foundation.model.request;

import java.util.List;

/**
 * Request body of feedback: the text, uploaded photo urls and the sender.
 */
public class FeedbackReqModel {
    /**
     * Holds URLs, not image data; an unset list stays null.
     */
    public List<String> fileUrlList;
    public String problemDescribe;
    public String accountId;
    public String accountName;
    /**
     * Primitive int, sent as 0 when never set.
     */
    public int productType;
    public String contactPhone;

    public void setFileUrlList(List<String> fileUrlList) {
        this.fileUrlList = fileUrlList;
    }

    public void setProblemDescribe(String problemDescribe) {
        this.problemDescribe = problemDescribe;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public void setProductType(int productType) {
        this.productType = productType;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}
