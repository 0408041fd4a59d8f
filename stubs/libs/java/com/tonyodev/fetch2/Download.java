// Stand-in for fetch2: a download as the app sees it (its request, status, bytes so far and in all).
package com.tonyodev.fetch2;

public class Download {
    private final Request request;
    private final long created = System.nanoTime();
    volatile Status status = Status.QUEUED;
    volatile long downloaded;
    volatile long total = -1;
    volatile Error error = Error.NONE;

    Download(Request request) {
        this.request = request;
    }

    public int getId() {
        return request.getId();
    }

    public String getUrl() {
        return request.getUrl();
    }

    public String getFile() {
        return request.getFile();
    }

    public int getGroup() {
        return request.getGroupId();
    }

    public Request getRequest() {
        return request;
    }

    public Status getStatus() {
        return status;
    }

    public Error getError() {
        return error;
    }

    public long getDownloaded() {
        return downloaded;
    }

    /** The file's size, -1 while unknown. */
    public long getTotal() {
        return total;
    }

    /** Percent done, -1 while the size is unknown. */
    public int getProgress() {
        return total > 0 ? (int) (downloaded * 100 / total) : status == Status.COMPLETED ? 100 : -1;
    }

    /** When it was added, for ordering. */
    public long getCreated() {
        return created;
    }

    @Override
    public String toString() {
        return "Download(" + getId() + ", " + getUrl() + ", " + status + ", " + downloaded + "/" + total + ")";
    }
}
