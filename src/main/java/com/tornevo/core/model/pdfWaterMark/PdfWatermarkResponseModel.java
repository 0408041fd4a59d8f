/*
 * Declares no fields, and its nested Data type is empty as well.
 */
package com.tornevo.core.model.pdfWaterMark;

public class PdfWatermarkResponseModel {

    public static class Data {
    }
}
