// Stand-in for fetch2: why a download or a request failed.
package com.tonyodev.fetch2;

public enum Error {
    NONE, UNKNOWN, HTTP_NOT_FOUND, CONNECTION_TIMED_OUT, WRITE_PERMISSION_DENIED, REQUEST_ALREADY_EXIST
}
