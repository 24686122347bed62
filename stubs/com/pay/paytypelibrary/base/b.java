// Stand-in for the SandPay cashier SDK: the order info handed to onSuccess (obfuscated name kept).
package com.pay.paytypelibrary.base;

public class b {
    private String wxAppId, ghOriId, pathUrl, tokenId, miniProgramType;

    public String getWxAppId() {
        return wxAppId;
    }

    public String getGhOriId() {
        return ghOriId;
    }

    public String getPathUrl() {
        return pathUrl;
    }

    public String getTokenId() {
        return tokenId;
    }

    public String getMiniProgramType() {
        return miniProgramType;
    }
}
