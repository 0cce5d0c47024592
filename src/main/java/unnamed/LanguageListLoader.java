/*
 * Fetches the language list once per launch, decodes it, stores it, and checks whether the current
 * target is one of the codes. As in HomeTask, the first pass starts the fetch and may return the
 * suspended marker, and the resumed pass receives the body in result and continues at the decode.
 * Only a nonempty list that lacks the target switches both the state and the client to orig.
 */
package unnamed;

import garden.host.live.Lang;
import java.util.List;
import java.util.concurrent.CancellationException;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

/**
 * Loads the languages the server offers (kind 6, /app/languages) into the picker's state; when
 * they do not include the language chosen, the room is read in the original. Without an answer
 * the list stays empty and the picker names the code itself.
 */
public final class LanguageListLoader extends SuspendLambdaBase implements SuspendAction {
    public final LiveCaptionClient client;
    public final StateHolder languages;
    public final StateHolder target;
    public final byte kind;
    /**
     * Set before the fetch, so the resumed call skips straight to decoding.
     */
    public boolean invoked;

    public LanguageListLoader(LiveCaptionClient client, StateHolder languages, StateHolder target, Continuation completion, byte kind) {
        super(2, completion);
        this.client = client;
        this.languages = languages;
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((LanguageListLoader) create((Continuation) completion, scope)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public Continuation create(Continuation completion, Object value) {
        return new LanguageListLoader(client, languages, target, completion, kind);
    }

    @Override
    public Object invokeSuspend(Object result) {
        try {
            // A failed fetch is rethrown here on resume and ends in the silent catch below.
            CoreUtils.throwOnFailure(result);
            if (!invoked) {
                invoked = true;
                result = AppGraph.INSTANCE.fetch("/app/languages", null, this);
                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                }
            }
            List list = (List) Json.Default.decodeFromString(BuiltinSerializersKt.ListSerializer(Lang.$serializer.INSTANCE),
                    (String) result);
            languages.setValue(list);
            boolean offered = false;
            for (Object item : list) {
                // Compares each code with the target's current value; e.g. target fr and codes en,
                // de leave offered false.
                offered |= ((Lang) item).code.equals(target.getValue());
            }
            // An empty list never resets the target, so an empty answer keeps the user's choice.
            if (!offered && !list.isEmpty()) {
                target.setValue("orig");
                client.setLanguage("orig");
            }
        } catch (CancellationException e) {
            throw e;
        } catch (Exception e) {
            // No list: the picker shows the code.
        }
        return Unit.INSTANCE;
    }
}
