/*
 * Receives PDF watermark data used to style a custom watermark.
 */
package app.callback;

import com.tornevo.core.model.pdfWaterMark.PdfWatermarkResponseModel;

public interface WatermarkStyleView extends BaseView {
    void setCustomWaterMarkStyle(PdfWatermarkResponseModel.Data data);

}
