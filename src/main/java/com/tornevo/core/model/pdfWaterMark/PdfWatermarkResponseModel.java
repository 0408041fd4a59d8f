package com.tornevo.core.model.pdfWaterMark;

public class PdfWatermarkResponseModel {
}
