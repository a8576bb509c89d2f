// Stand-in for the Firebase Realtime Database client: the database is the JSON export in the file that the system property firebase.database.file names.
package com.google.firebase.database;

public class FirebaseDatabase {
    /**
     * A new instance on each call; Firebase returns one shared instance.
     */
    public static FirebaseDatabase getInstance() {
        return new FirebaseDatabase();
    }

    public DatabaseReference getReference() {
        return new DatabaseReference();
    }
}
