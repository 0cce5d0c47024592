/*
 * Holds one required name string and serializes it with kotlinx.serialization as a structure that
 * has one element. Decoding goes through the nested serializer. It reads the element into a local,
 * records its presence in an int mask, and passes both to the mask-checking constructor. Encoding
 * always writes the name. The Companion returns the same shared serializer instance, and the
 * constructor's absent-field path reads that instance's descriptor to build its error.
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

public final class Me {
    public static final Companion Companion = new Companion();
    public final String name;

    // Bit 0 of seenFields tells whether "name" was present in the input.
    public Me(String name, int seenFields) {
        // With bit 0 clear, throwMissingFieldException raises a MissingFieldException built from
        // the mask, the required mask 1 and the descriptor, so no Me is built without a name.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, $serializer.INSTANCE.getDescriptor());
            // This line runs only if the library call returns. It stops the branch from falling
            // through to the field assignment.
            throw null;
        }
        this.name = name;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Me)) {
            return false;
        }
        Me other = (Me) o;
        // Equality depends on name alone, and hashCode uses the same field, so equal instances
        // hash equally.
        if (!KeyEventUtils.areEqual(name, other.name)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return name.hashCode();
    }

    @Override
    public final String toString() {
        return Outlines.concat("Me(name=", name, ")");
    }

    @Synthesized
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        /**
         * This single shared instance builds its descriptor once, and every encode, decode and
         * absent-field error reuses it.
         */
        public static final $serializer INSTANCE = new $serializer();
        private final SerialDescriptor descriptor;

        private $serializer() {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("garden.host.live.Me", this, 1);
            // false marks the element as required, which is why the constructor checks bit 0.
            serialDesc.addElement("name", false);
            this.descriptor = serialDesc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            return new KSerializer[]{StringSerializer.INSTANCE};
        }

        @Override
        public final Me deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = this.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);

            boolean decoding = true;
            int seenFields = 0;
            String name = null;
            // Elements are read until the decoder returns -1, and any index other than 0 throws
            // UnknownFieldException. If name appears twice, the later value wins.
            while (decoding) {
                int index = beginStructure.decodeElementIndex(serialDesc);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    name = beginStructure.decodeStringElement(serialDesc, 0);
                    seenFields = 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            beginStructure.endStructure(serialDesc);
            // Me takes the name first and the mask second, the reverse of the other mask
            // constructors here. An absent name arrives as null with mask 0 and throws in the
            // constructor.
            return new Me(name, seenFields);
        }

        public final void serialize(Encoder encoder, Me value) {
            SerialDescriptor serialDesc = this.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);

            // The name is written every time because the element has no default.
            beginStructure.encodeStringElement(serialDesc, 0, value.name);
            beginStructure.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // This bridges the untyped interface method, and a non-Me argument fails the cast with
            // ClassCastException.
            serialize(encoder, (Me) o);
        }
    }

    public Me(String name) {
        // getClass dereferences name, so a null argument throws NullPointerException before the
        // field is assigned.
        name.getClass();
        this.name = name;
    }

    public static final class Companion {
        public final KSerializer serializer() {
            return $serializer.INSTANCE;
        }
    }
}
