// Stand-in for Firebase Realtime Database (com.google.firebase.database): a value that does not fit the class asked for.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
