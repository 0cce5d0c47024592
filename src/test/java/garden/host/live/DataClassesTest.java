/*
 * Checks the JSON shape of the app's data classes through kotlinx.serialization's default Json
 * instance. The tests cover which fields are required, which take defaults when absent, and that
 * default values are left out when encoding. Each test decodes a literal, reads the fields, then
 * encodes again and compares whole strings, so property order is part of what is checked.
 */
package garden.host.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.json.Json;
import org.junit.Test;

public class DataClassesTest {
    /**
     * The raw KSerializer keeps these helpers free of generics, so every caller casts the decoded
     * Object to the class it expects.
     */
    private static Object decode(KSerializer serializer, String json) {
        return Json.Default.decodeFromString(serializer, json);
    }

    private static String encode(KSerializer serializer, Object value) {
        // Json.Default does not write properties that still hold their default value, which is why
        // the expected strings below drop such fields.
        return Json.Default.encodeToString(serializer, value);
    }

    @Test
    public void requiredFieldMissingIsAnError() {
        // Each literal leaves out a field its class requires, so decoding throws
        // MissingFieldException before any object is built.
        assertThrows(MissingFieldException.class, () -> decode(Me.Companion.serializer(), "{}"));
        assertThrows(MissingFieldException.class, () -> decode(Lang.Companion.serializer(), "{\"name\":\"English\"}"));
        assertThrows(MissingFieldException.class, () -> decode(MyRoom.Companion.serializer(), "{\"title\":\"t\"}"));
        assertThrows(MissingFieldException.class, () -> decode(Opened.Companion.serializer(), "{\"link\":\"l\"}"));
        assertThrows(MissingFieldException.class, () -> decode(Token.serializer(), "{\"accessToken\":\"a\"}"));
    }

    @Test
    public void meAndTokenTravelWhole() {
        Me me = (Me) decode(Me.Companion.serializer(), "{\"name\":\"Ada\"}");
        assertEquals("Ada", me.name);
        assertEquals("{\"name\":\"Ada\"}", encode(Me.Companion.serializer(), me));
        Token token = (Token) decode(Token.serializer(), "{\"name\":\"Ada\",\"accessToken\":\"t1\"}");
        assertEquals("t1", token.accessToken);
        // The expected string puts accessToken before name although the input had them the other
        // way round: encoding follows the class's property order, not the input's.
        assertEquals("{\"accessToken\":\"t1\",\"name\":\"Ada\"}", encode(Token.serializer(), token));
    }

    @Test
    public void langTakesDefaultsAndNativeTravelsAsNative() {
        // The JSON key "native" fills the field read as nativeName; name and heard are absent and
        // take their defaults, "" and false.
        Lang lang = (Lang) decode(Lang.Companion.serializer(), "{\"code\":\"de\",\"native\":\"Deutsch\",\"rtl\":true}");
        assertEquals("Deutsch", lang.nativeName);
        assertEquals("", lang.name);
        assertTrue(lang.rtl && !lang.heard);
        // Only rtl differs from its default, so it is written back, while name and heard stay out
        // of the output.
        assertEquals("{\"code\":\"de\",\"native\":\"Deutsch\",\"rtl\":true}", encode(Lang.Companion.serializer(), lang));
        // toString lists all five properties, defaults included, and shows the nativeName value
        // under the label native.
        assertEquals("Lang(code=de, name=, native=Deutsch, heard=false, rtl=true)", lang.toString());
    }

    @Test
    public void roomsTakeDefaultsAndLeaveThemOut() {
        MyRoom room = (MyRoom) decode(MyRoom.Companion.serializer(), "{\"code\":\"ab12\",\"viewers\":3}");
        assertEquals("", room.title);
        // opened defaults to 0, while viewers=3 differs from its default and is therefore kept in
        // the re-encoded string.
        assertEquals(0L, room.opened);
        assertEquals("{\"code\":\"ab12\",\"viewers\":3}", encode(MyRoom.Companion.serializer(), room));
        Opened opened = (Opened) decode(Opened.Companion.serializer(), "{\"code\":\"ab12\",\"link\":\"https://rooms.example/r/ab12\"}");
        assertEquals("", opened.title);
        assertEquals("{\"code\":\"ab12\",\"link\":\"https://rooms.example/r/ab12\"}", encode(Opened.Companion.serializer(), opened));
    }

    @Test
    public void myRoomsCarriesItsList() {
        // Every room field here differs from its default, so the exact round trip also fixes the
        // order: name before rooms, and code, title, opened, listening inside a room.
        String json = "{\"name\":\"Ada\",\"rooms\":[{\"code\":\"ab12\",\"title\":\"Talk\",\"opened\":5,\"listening\":true}]}";
        MyRooms rooms = (MyRooms) decode(MyRooms.Companion.serializer(), json);
        MyRoom room = (MyRoom) rooms.rooms.get(0);
        assertEquals("Talk", room.title);
        assertTrue(room.listening);
        assertEquals(json, encode(MyRooms.Companion.serializer(), rooms));
        // rooms defaults to an empty list, and an empty list is omitted on encode, so "{}"
        // survives the round trip unchanged.
        MyRooms empty = (MyRooms) decode(MyRooms.Companion.serializer(), "{}");
        assertEquals(List.of(), empty.rooms);
        assertEquals("{}", encode(MyRooms.Companion.serializer(), empty));
    }

    @Test
    public void releaseFieldsAreAllOptional() {
        Release release = (Release) decode(Release.Companion.serializer(), "{\"versionCode\":7,\"size\":10}");
        assertEquals("", release.sha256);
        assertEquals("{\"versionCode\":7,\"size\":10}", encode(Release.Companion.serializer(), release));
        // Every Release field is optional, so an empty object decodes without error and encodes
        // back to "{}".
        assertEquals("{}", encode(Release.Companion.serializer(), decode(Release.Companion.serializer(), "{}")));
    }
}
