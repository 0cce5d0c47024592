/*
 * One class serves three composable lambdas, and kind decides both how the untyped fields are read
 * and what is drawn. For kind 0, first is the language list and second the select callback. For
 * kind 1, first is the name function, second the spoken-language state and third the detected
 * language. For kind 2, first is the client and second the list. For kinds 0 and 2, third is the
 * expanded flag, which every item's click sets to false.
 */
package unnamed;

import garden.host.live.Lang;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Three lambdas under one name, by kind: 0 the items of the language menu (each Lang by its
 * native name; a click selects its code and closes the menu); 1 the label of the host's spoken
 * language button ("Spoken: <name> ▾", "Auto" while it is detected, "<name> (detected)" once
 * heard); 2 the items of the spoken language menu ("Auto", then the languages that can be heard).
 */
public final class LanguageMenuContent implements Function3<Object, Object, Object, Object> {
    final Object first;
    final Object second;
    final StateHolder third;
    final byte kind;

    public LanguageMenuContent(Object languages, Object onSelect, StateHolder expanded) {
        this(languages, onSelect, expanded, (byte) 0);
    }

    public LanguageMenuContent(Object first, Object second, StateHolder third, byte kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object c, Object changed) {
        Composer composer = (Composer) c;
        if (kind == 1) {
            Function1 languageName = (Function1) first;
            String spoken = (String) ((StateHolder) second).getValue();
            String detected = (String) third.getValue();
            // Spoken fr shows fr's name; spoken auto with nothing detected shows Auto; spoken auto
            // with de detected shows de's name followed by (detected).
            String label = !spoken.equals("auto") ? (String) languageName.invoke(spoken)
                    : detected.isEmpty() ? "Auto" : languageName.invoke(detected) + " (detected)";
            MainScreen.line("Spoken: " + label + " \u25be", null, composer);
            return Unit.INSTANCE;
        }
        if (kind == 2) {
            item("Auto", "auto", composer);
        }
        for (Object item : (List) (kind == 0 ? first : second)) {
            Lang lang = (Lang) item;
            // The spoken menu lists only languages marked heard; the kind 0 menu lists all of
            // them.
            if (kind == 0 || lang.heard) {
                // A language with no native name falls back to its code in upper case under
                // Locale.ROOT, e.g. pt gives PT whatever the device locale.
                item(lang.nativeName.isEmpty() ? lang.code.toUpperCase(java.util.Locale.ROOT) : lang.nativeName, lang.code,
                        composer);
            }
        }
        return Unit.INSTANCE;
    }

    private void item(String label, String code, Composer composer) {
        MenuFunctions.dropdownMenuItem(label, () -> {
            // Kind 0 hands the code to the caller's callback; kind 2 sets it on the client
            // directly.
            if (kind == 0) {
                ((Function1) second).invoke(code);
            } else {
                ((LiveCaptionClient) first).setSpokenLanguage(code);
            }
            third.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }, composer);
    }
}
