/*
 * Turns room ids into a canonical form and makes a room current by putting a new LiveCaptionClient
 * into the shared nullState, replacing whatever client was there.
 */
package unnamed;

import java.util.Locale;

/** Rooms opened by their links, https://rooms.example/r/<id>. */
public final class RoomLinks {
    private RoomLinks() {
    }

    /** Keeps the letters and digits of a room id, in lower case. */
    public static String normalize(String id) {
        StringBuilder builder = new StringBuilder();
        // Example: "AB-12 c" gives "ab12c"; letters outside ASCII are kept too.
        for (char c : id.toCharArray()) {
            if (Character.isLetterOrDigit(c)) {
                builder.append(Character.toLowerCase(c));
            }
        }
        return builder.toString();
    }

    /** Makes a client for the room the current one. */
    public static void openRoom(String id) {
        LiveCaptionClient.nullState.setValue(new LiveCaptionClient(id, Locale.getDefault().getLanguage()));
    }
}
