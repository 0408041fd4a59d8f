package com.tornevo.core.model.createTest;

public class CTGenerateQuesResponseModel {

    public static class Data {
    }
}
