/*
 * Describes a room with a required code and an optional title, opening time, listening flag and
 * viewer count, serialized through kotlinx.serialization. The nested serializer decodes elements
 * in whatever order the decoder reports them and sets one mask bit per element. It then passes the
 * mask and the values to the constructor, which applies defaults for clear bits. On encode,
 * optional elements equal to those same defaults are left out unless the format asks for defaults,
 * so a skipped value decodes back unchanged. The Companion hands out the shared serializer
 * instance.
 */
package garden.host.live;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import unnamed.KeyEventUtils;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.Outlines;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Synthesized;
import kotlinx.serialization.UnknownFieldException;

public final class MyRoom {
    public static final Companion Companion = new Companion();
    public final String code;
    public final String title;
    public final long opened;
    public final boolean listening;
    public final int viewers;

    // Each bit of seenFields marks one element that was present; absent optional ones get their defaults.
    public MyRoom(int seenFields, String code, String title, long opened, boolean listening, int viewers) {
        // Only "code" (bit 0) is required. For example, seenFields = 17 (1 + 16) keeps code and viewers,
        // and leaves title "", opened 0 and listening false.
        if (1 != (seenFields & 1)) {
            // An absent code throws MissingFieldException, built from the mask and descriptor,
            // instead of creating a room with a null code.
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
            this.opened = 0L;
        } else {
            this.opened = opened;
        }
        if ((seenFields & 8) == 0) {
            this.listening = false;
        } else {
            this.listening = listening;
        }
        if ((seenFields & 16) == 0) {
            this.viewers = 0;
        } else {
            this.viewers = viewers;
        }
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyRoom)) {
            return false;
        }
        MyRoom other = (MyRoom) o;
        // All five fields take part in equality: the strings compare through
        // KeyEventUtils.areEqual and the primitives through ==.
        if (!KeyEventUtils.areEqual(code, other.code)) {
            return false;
        }
        if (!KeyEventUtils.areEqual(title, other.title)) {
            return false;
        }
        if (opened != other.opened) {
            return false;
        }
        if (listening != other.listening) {
            return false;
        }
        return viewers == other.viewers;
    }

    @Override
    public final int hashCode() {
        // The hash uses the fields in the same order equals checks them. Each step takes the
        // running value and the multiplier 31, so equal rooms hash equally.
        int titleHash = Outlines.hashWithString(code.hashCode() * 31, 31, title);
        int listeningHash = Outlines.hashWithBoolean(Outlines.hashWithLong(opened, titleHash, 31), 31, listening);
        return Integer.hashCode(viewers) + listeningHash;
    }

    @Override
    public final String toString() {
        // Fields appear in declaration order, and the primitives are appended straight to the
        // builder.
        return Outlines.builderOf("MyRoom(code=", code, ", title=", title, ", opened=").append(opened).append(", listening=").append(listening)
                .append(", viewers=").append(viewers).append(")").toString();
    }

    @Synthesized
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private final SerialDescriptor descriptor;

        private $serializer() {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("garden.host.live.MyRoom", this, 5);
            // The index order here fixes the bit each element sets: code bit 0, title bit 1,
            // opened bit 2, listening bit 3 and viewers bit 4.
            serialDesc.addElement("code", false);
            // true marks the element as optional, which matches the default the constructor
            // applies when its bit is clear.
            serialDesc.addElement("title", true);
            serialDesc.addElement("opened", true);
            serialDesc.addElement("listening", true);
            serialDesc.addElement("viewers", true);
            this.descriptor = serialDesc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Element serializers come in index order: two strings, then a long, a boolean and an
            // int.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE};
        }

        @Override
        public final MyRoom deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = this.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);

            boolean decoding = true;
            int seenFields = 0;
            // Locals start at primitive zeros and null. The constructor ignores the value of any
            // element whose bit stays clear.
            String title = null;
            long opened = 0;
            boolean listening = false;
            int viewers = 0;
            String code = null;
            while (decoding) {
                int index = beginStructure.decodeElementIndex(serialDesc);
                // -1 is the decoder's done marker. An element seen twice is decoded again, and the
                // later value overwrites the earlier one while its bit stays set.
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        code = beginStructure.decodeStringElement(serialDesc, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        title = beginStructure.decodeStringElement(serialDesc, 1);
                        seenFields |= 2;
                        break;
                    case 2:
                        opened = beginStructure.decodeLongElement(serialDesc, 2);
                        seenFields |= 4;
                        break;
                    case 3:
                        listening = beginStructure.decodeBooleanElement(serialDesc, 3);
                        seenFields |= 8;
                        break;
                    case 4:
                        viewers = beginStructure.decodeIntElement(serialDesc, 4);
                        seenFields |= 16;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            beginStructure.endStructure(serialDesc);
            // The mask comes first, then the values in element order: code, title, opened,
            // listening, viewers.
            return new MyRoom(seenFields, code, title, opened, listening, viewers);
        }

        public final void serialize(Encoder encoder, MyRoom value) {
            SerialDescriptor serialDesc = this.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);

            // code is always written because it is required.
            beginStructure.encodeStringElement(serialDesc, 0, value.code);
            // For example, a room with title "", opened 0, listening false and viewers 3 writes
            // only code and viewers when defaults are not requested. Decoding then gives mask 17
            // and restores the rest.
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || !KeyEventUtils.areEqual(value.title, "")) {
                beginStructure.encodeStringElement(serialDesc, 1, value.title);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || value.opened != 0) {
                beginStructure.encodeLongElement(serialDesc, 2, value.opened);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || value.listening) {
                beginStructure.encodeBooleanElement(serialDesc, 3, value.listening);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 4) || value.viewers != 0) {
                beginStructure.encodeIntElement(serialDesc, 4, value.viewers);
            }
            beginStructure.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // This is the untyped bridge, and a non-MyRoom argument fails with ClassCastException.
            serialize(encoder, (MyRoom) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Every call returns the same singleton.
            return $serializer.INSTANCE;
        }
    }
}
