// Stand-in for the Firebase Realtime Database's root reference: reads the JSON export that firebase.database.file names.
package com.google.firebase.database;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class DatabaseReference {
    /**
     * Calls back at once, a single time; Firebase calls back later and again on every change.
     */
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        DataSnapshot root;
        try {
            String file = System.getProperty("firebase.database.file");
            if (file == null) throw new IllegalStateException("firebase.database.file is not set");
            root = new DataSnapshot(null, new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
        } catch (Exception e) {
            listener.onCancelled(new DatabaseError(e));
            return listener;
        }
        listener.onDataChange(root);
        return listener;
    }

    // The file is read once, so no listener is held and there is nothing to remove.
    public void removeEventListener(ValueEventListener listener) {
    }
}
