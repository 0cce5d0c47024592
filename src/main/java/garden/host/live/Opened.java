/*
 * Describes an opened item with a required code and optional title and link strings, all
 * serialized with kotlinx.serialization. The nested serializer reads elements into locals and
 * records each present one in a bit mask. The constructor then rejects an absent code and fills
 * absent strings with "". Encoding always writes code, and writes title or link only when they
 * differ from "" or defaults are requested, so both directions agree on omitted values. The
 * Companion returns the shared serializer instance.
 */
package garden.host.live;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.StringSerializer;
import unnamed.KeyEventUtils;
import unnamed.Outlines;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Synthesized;
import kotlinx.serialization.UnknownFieldException;

public final class Opened {
    public static final Companion Companion = new Companion();
    public final String code;
    public final String title;
    public final String link;

    // Each bit of seenFields marks one element that was present; "code" is required.
    public Opened(int seenFields, String code, String title, String link) {
        // A missing code throws, while title and link fall back to "". For example, seenFields = 5 (1 + 4)
        // keeps code and link and sets title to "".
        if (1 != (seenFields & 1)) {
            // This throws MissingFieldException with the mask, the required mask 1 and the
            // descriptor, so no Opened is built without its code.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        if ((seenFields & 2) == 0) {
            this.title = "";
        } else {
            this.title = title;
        }
        if ((seenFields & 4) == 0) {
            this.link = "";
        } else {
            this.link = link;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Opened)) {
            return false;
        }
        Opened other = (Opened) o;
        // Every field must match for equality, and all three strings are compared with
        // KeyEventUtils.areEqual.
        if (!KeyEventUtils.areEqual(code, other.code)) {
            return false;
        }
        if (!KeyEventUtils.areEqual(title, other.title)) {
            return false;
        }
        if (!KeyEventUtils.areEqual(link, other.link)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The running hash starts from code times 31, takes in title with multiplier 31, and adds
        // link's hash last. These are the same fields equals compares.
        int titleHash = Outlines.hashWithString(code.hashCode() * 31, 31, title);
        return link.hashCode() + titleHash;
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, and link plus the closing parenthesis are passed to
        // Outlines.finish to end the string.
        return Outlines.finish(Outlines.builderOf("Opened(code=", code, ", title=", title, ", link="), link, ")");
    }

    @Synthesized
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private final SerialDescriptor descriptor;

        private $serializer() {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("garden.host.live.Opened", this, 3);
            // false makes code required, and the constructor enforces it through bit 0.
            serialDesc.addElement("code", false);
            // title and link are optional, and the constructor maps their clear bits to "".
            serialDesc.addElement("title", true);
            serialDesc.addElement("link", true);
            this.descriptor = serialDesc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // There are three string serializers, one per element in index order.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Opened deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = this.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);

            String link = null;
            boolean decoding = true;
            int seenFields = 0;
            String code = null;
            String title = null;
            while (decoding) {
                // -1 ends the loop, and indices 0 to 2 set bits 1, 2 and 4. Any other index throws
                // UnknownFieldException, and a repeated element overwrites its earlier value.
                int index = beginStructure.decodeElementIndex(serialDesc);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    code = beginStructure.decodeStringElement(serialDesc, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    title = beginStructure.decodeStringElement(serialDesc, 1);
                    seenFields |= 2;
                } else if (index == 2) {
                    link = beginStructure.decodeStringElement(serialDesc, 2);
                    seenFields |= 4;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            // endStructure runs after the loop and before construction, so an absent code is
            // reported only after the whole structure has been read.
            beginStructure.endStructure(serialDesc);

            return new Opened(seenFields, code, title, link);
        }

        public final void serialize(Encoder encoder, Opened value) {
            SerialDescriptor serialDesc = this.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);

            // code has no default and is always written.
            beginStructure.encodeStringElement(serialDesc, 0, value.code);
            // For example, with title "News" and link "", only code and title are written unless
            // defaults are requested. Decoding then gives mask 3 and link "".
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || !KeyEventUtils.areEqual(value.title, "")) {
                beginStructure.encodeStringElement(serialDesc, 1, value.title);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || !KeyEventUtils.areEqual(value.link, "")) {
                beginStructure.encodeStringElement(serialDesc, 2, value.link);
            }
            beginStructure.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // This is the untyped bridge, and a non-Opened argument fails with ClassCastException.
            serialize(encoder, (Opened) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
