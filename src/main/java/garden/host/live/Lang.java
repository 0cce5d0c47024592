/*
 * Holds one language entry as an immutable value and converts it to and from kotlinx.serialization
 * formats. The nested serializer reads elements in whatever order the decoder reports them. It
 * records each element it sees in a bit mask and passes the raw values and the mask to the
 * mask-aware constructor. That constructor fills defaults for absent optional elements and rejects
 * a missing code. Writing goes the other way: code is always written, and the other four elements
 * are written only when they differ from their defaults or the encoder asks for defaults. The
 * Companion exposes the single serializer instance.
 */
package garden.host.live;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Outlines;
import kotlinx.serialization.internal.GeneratedSerializer;
import unnamed.KeyEventUtils;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import unnamed.Synthesized;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class Lang {
    public static final Companion Companion = new Companion();
    /**
     * Required element: the constructor throws when it was not decoded, so a decoded Lang always
     * has a code.
     */
    public final String code;
    public final String name;
    /**
     * Serialized under the element name native, not nativeName, as declared in the descriptor.
     */
    public final String nativeName;
    public final boolean heard;
    public final boolean rtl;

    /**
     * Bit i of seenFields marks that element i was decoded: 1 is code, 2 name, 4 native, 8 heard
     * and 16 rtl. For example, seenFields 3 keeps the given code and name, sets nativeName to an
     * empty string, and sets both flags to false, whatever values were passed for them.
     */
    public Lang(int seenFields, String code, String name, String nativeName, boolean heard, boolean rtl) {
        // A clear bit 1 means code was never decoded. The helper then throws a missing-field
        // exception that compares the mask against the required mask 1, so the throw null after it
        // is never reached.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.code = code;
        this.name = (seenFields & 2) == 0 ? "" : name;
        this.nativeName = (seenFields & 4) == 0 ? "" : nativeName;
        this.heard = (seenFields & 8) == 0 ? false : heard;
        this.rtl = (seenFields & 16) == 0 ? false : rtl;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Lang)) {
            return false;
        }
        Lang lang = (Lang) other;
        // Strings are compared through a null-tolerant equality helper and booleans by value.
        // equals and hashCode cover the same five fields.
        return KeyEventUtils.areEqual(this.code, lang.code) && KeyEventUtils.areEqual(this.name, lang.name) && KeyEventUtils.areEqual(this.nativeName, lang.nativeName) && this.heard == lang.heard && this.rtl == lang.rtl;
    }

    @Override
    public final int hashCode() {
        // Folds code, name, nativeName and heard into one hash with multiplier 31 at each step,
        // then adds the hash of rtl last, so equal objects hash alike.
        int heardHash = Outlines.hashWithBoolean(Outlines.hashWithString(Outlines.hashWithString(this.code.hashCode() * 31, 31, this.name), 31, this.nativeName), 31, this.heard);
        return Boolean.hashCode(this.rtl) + heardHash;
    }

    @Override
    public final String toString() {
        // Labels nativeName as native to match its serialized element name.
        StringBuilder builder = Outlines.builderOf("Lang(code=", this.code, ", name=", this.name, ", native=");
        builder.append(this.nativeName);
        builder.append(", heard=");
        builder.append(this.heard);
        builder.append(", rtl=");
        builder.append(this.rtl);
        builder.append(")");
        return builder.toString();
    }

    @Synthesized
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE;
        private static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Names five elements in constructor order. The position of each addElement call is
            // the index that deserialize and serialize use, and the boolean marks the element as
            // optional, so only code is required.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("garden.host.live.Lang", $serializer, 5);
            pluginDescriptor.addElement("code", false);
            pluginDescriptor.addElement("name", true);
            pluginDescriptor.addElement("native", true);
            pluginDescriptor.addElement("heard", true);
            pluginDescriptor.addElement("rtl", true);
            descriptor = pluginDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public final KSerializer[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            BooleanSerializer booleanSerializer = BooleanSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, booleanSerializer, booleanSerializer};
        }

        @Override
        public final Lang deserialize(Decoder decoder) {
            // Dereferences decoder so that a null argument fails with NullPointerException before
            // any reading starts.
            decoder.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeDecoder compositeDecoder = decoder.beginStructure(serialDescriptor);
            int seenFields = 0;
            boolean heard = false;
            boolean rtl = false;
            // The strings stay null until decoded; the constructor replaces unseen optional ones
            // with empty strings.
            String code = null;
            String name = null;
            String nativeName = null;
            boolean decoding = true;
            while (decoding) {
                // Index -1 is the decoder's end-of-structure signal. Any index above 4 is not part
                // of this descriptor and raises UnknownFieldException. A repeated index overwrites
                // the earlier value.
                int index = compositeDecoder.decodeElementIndex(serialDescriptor);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    code = compositeDecoder.decodeStringElement(serialDescriptor, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    name = compositeDecoder.decodeStringElement(serialDescriptor, 1);
                    seenFields |= 2;
                } else if (index == 2) {
                    nativeName = compositeDecoder.decodeStringElement(serialDescriptor, 2);
                    seenFields |= 4;
                } else if (index == 3) {
                    heard = compositeDecoder.decodeBooleanElement(serialDescriptor, 3);
                    seenFields |= 8;
                } else {
                    if (index != 4) {
                        throw new UnknownFieldException(index);
                    }
                    rtl = compositeDecoder.decodeBooleanElement(serialDescriptor, 4);
                    seenFields |= 16;
                }
            }
            // The structure is closed before construction, and the constructor then checks that
            // code was seen.
            compositeDecoder.endStructure(serialDescriptor);
            return new Lang(seenFields, code, name, nativeName, heard, rtl);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Lang value) {
            encoder.getClass();
            value.getClass();
            SerialDescriptor serialDescriptor = descriptor;
            CompositeEncoder compositeEncoder = encoder.beginStructure(serialDescriptor);
            boolean rtl = value.rtl;
            boolean heard = value.heard;
            String name = value.name;
            String nativeName = value.nativeName;
            compositeEncoder.encodeStringElement(serialDescriptor, 0, value.code);
            // Optional elements that hold their default are skipped unless the encoder's
            // configuration asks for defaults. Example: a Lang with code en, empty name and
            // native, and both flags false writes only code.
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 1) || !KeyEventUtils.areEqual(name, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 1, name);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 2) || !KeyEventUtils.areEqual(nativeName, "")) {
                compositeEncoder.encodeStringElement(serialDescriptor, 2, nativeName);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 3) || heard) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 3, heard);
            }
            if (compositeEncoder.shouldEncodeElementDefault(serialDescriptor, 4) || rtl) {
                compositeEncoder.encodeBooleanElement(serialDescriptor, 4, rtl);
            }
            compositeEncoder.endStructure(serialDescriptor);
        }

        @Override
        public void serialize(Encoder encoder, Object value) {
            serialize(encoder, (Lang) value);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
