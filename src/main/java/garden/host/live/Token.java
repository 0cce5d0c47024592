/*
 * Holds the two strings of a token answer and turns it to and from kotlinx.serialization formats
 * such as JSON. Decoding goes through $serializer.deserialize, which reads elements by index, sets
 * one bit per field it sees and hands that mask to the Token constructor. The constructor throws a
 * missing-field exception unless both bits are set. Encoding always writes accessToken at index 0
 * and name at index 1. The single $serializer instance owns one descriptor, and its element order
 * must match those indices.
 */
package garden.host.live;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import unnamed.KeyEventUtils;
import unnamed.Synthesized;

/** The answer of the server's /app/token: the access token and the user's name, both required. */
public final class Token {
    public final String accessToken;
    public final String name;

    // Bit 0 tells whether "accessToken" was present, bit 1 "name".
    public Token(int seenFields, String accessToken, String name) {
        // Both bits must be set. A mask of 1 (only accessToken seen) gives 1 & 3 = 1, so the
        // exception reports "name" as missing through the descriptor. Any bits above bit 1 are
        // masked off and do not matter.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, $serializer.INSTANCE.getDescriptor());
            // Not reached, because throwMissingFieldException always throws; this throw only ends
            // the branch for Java.
            throw null;
        }
        this.accessToken = accessToken;
        this.name = name;
    }

    public static KSerializer serializer() {
        return $serializer.INSTANCE;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Token)) {
            return false;
        }
        Token other = (Token) o;
        return KeyEventUtils.areEqual(accessToken, other.accessToken) && KeyEventUtils.areEqual(name, other.name);
    }

    @Override
    public final int hashCode() {
        // Worked example: fields "a" and "b" hash to 97 and 98, so the result is 97 * 31 + 98 =
        // 3105.
        return accessToken.hashCode() * 31 + name.hashCode();
    }

    @Override
    public final String toString() {
        return "Token(accessToken=" + accessToken + ", name=" + name + ")";
    }

    @Synthesized
    public static final class $serializer implements GeneratedSerializer {
        /**
         * The one instance that Token.serializer() returns and that the constructor uses for its
         * error descriptor.
         */
        public static final $serializer INSTANCE = new $serializer();
        private final SerialDescriptor descriptor;

        private $serializer() {
            // The element order fixes the indices that deserialize and serialize rely on:
            // accessToken is 0 and name is 1. The false argument marks an element as not optional,
            // so both are required.
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("garden.host.live.Token", this, 2);
            serialDesc.addElement("accessToken", false);
            serialDesc.addElement("name", false);
            this.descriptor = serialDesc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // One String serializer per element, in descriptor order.
            return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Token deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = this.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);
            // Bit 0 is set when index 0 is read and bit 1 when index 1 is read; the constructor
            // checks the pair.
            int seenFields = 0;
            String accessToken = null;
            String name = null;
            while (true) {
                int index = beginStructure.decodeElementIndex(serialDesc);
                // -1 is CompositeDecoder.DECODE_DONE, meaning this object has no more elements.
                if (index == -1) {
                    break;
                } else if (index == 0) {
                    accessToken = beginStructure.decodeStringElement(serialDesc, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    name = beginStructure.decodeStringElement(serialDesc, 1);
                    seenFields |= 2;
                } else {
                    // Any index the descriptor does not define, such as
                    // CompositeDecoder.UNKNOWN_NAME (-3), ends decoding with an error.
                    throw new UnknownFieldException(index);
                }
            }
            // The structure is closed first; the missing-field check happens only afterwards, in
            // the constructor.
            beginStructure.endStructure(serialDesc);
            return new Token(seenFields, accessToken, name);
        }

        public final void serialize(Encoder encoder, Token value) {
            SerialDescriptor serialDesc = this.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
            // Both fields are always written, so no presence mask is needed on this side.
            beginStructure.encodeStringElement(serialDesc, 0, value.accessToken);
            beginStructure.encodeStringElement(serialDesc, 1, value.name);
            beginStructure.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // The untyped entry point that KSerializer callers use; passing a value of another
            // type throws ClassCastException.
            serialize(encoder, (Token) o);
        }
    }
}
