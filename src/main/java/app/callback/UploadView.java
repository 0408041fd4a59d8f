package app.callback;

/**
 * Told the address of an image once the server has it.
 */
public interface UploadView {
    void uploadedSuccessfully(String path);
}
