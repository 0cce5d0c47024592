/*
 * Holds the arguments of a drawLanguageMenus call, so the call can be made again with the same
 * client and list.
 */
package unnamed;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** The restart lambda of UiUtils.drawLanguageMenus (kind 12, given first). */
public final class LanguageMenusRestart implements Function2<Object, Object, Object> {
    final byte kind;
    final int changed;
    final LiveCaptionClient client;
    final List languages;

    public LanguageMenusRestart(byte kind, int changed, LiveCaptionClient client, List languages) {
        this.kind = kind;
        this.changed = changed;
        this.client = client;
        this.languages = languages;
    }

    @Override
    public Object invoke(Object composer, Object force) {
        // ORs 1 into the saved flags, the same mark of a forced call that ListeningStatusRestart
        // uses.
        UiUtils.drawLanguageMenus(client, languages, (Composer) composer, changed | 1);
        return Unit.INSTANCE;
    }
}
