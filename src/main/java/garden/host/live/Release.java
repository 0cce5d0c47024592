/*
 * Describes a release by version code, version name, size and SHA-256 string, every element
 * optional, and serializes it with kotlinx.serialization. The nested serializer decodes present
 * elements into locals and marks each in a bit mask. It leaves defaulting to the constructor,
 * which maps clear bits to 0 or "". Encoding writes only values that differ from those defaults
 * unless the format requests defaults, so omitted elements come back as the same values. The
 * Companion exposes the shared serializer instance.
 */
package garden.host.live;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.IntSerializer;
import unnamed.KeyEventUtils;
import kotlinx.serialization.internal.LongSerializer;
import unnamed.Outlines;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Synthesized;
import kotlinx.serialization.UnknownFieldException;

public final class Release {
    public static final Companion Companion = new Companion();
    public final int versionCode;
    public final String versionName;
    public final long size;
    /**
     * sha256 is stored as given, and nothing here checks its length or format.
     */
    public final String sha256;

    // Each bit of seenFields marks one element that was present; absent ones get their defaults.
    public Release(int seenFields, int versionCode, String versionName, long size, String sha256) {
        // No element is required, so seenFields = 0 yields versionCode 0, versionName "", size 0 and sha256
        // "". Parameters are overwritten before being stored, so a value passed with its bit clear
        // is ignored.
        if ((seenFields & 1) == 0) {
            versionCode = 0;
        }
        this.versionCode = versionCode;
        if ((seenFields & 2) == 0) {
            versionName = "";
        }
        this.versionName = versionName;
        if ((seenFields & 4) == 0) {
            size = 0;
        }
        this.size = size;
        if ((seenFields & 8) == 0) {
            sha256 = "";
        }
        this.sha256 = sha256;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Release)) {
            return false;
        }
        Release other = (Release) o;
        // All four fields must match: primitives compare with != and strings through
        // KeyEventUtils.areEqual.
        if (versionCode != other.versionCode) {
            return false;
        }
        if (!KeyEventUtils.areEqual(versionName, other.versionName)) {
            return false;
        }
        if (size != other.size) {
            return false;
        }
        if (!KeyEventUtils.areEqual(sha256, other.sha256)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash uses versionCode, versionName, size and sha256 in the order equals compares
        // them, with multiplier 31 at each step, so equal releases hash equally.
        int nameHash = Outlines.hashWithString(Integer.hashCode(versionCode) * 31, 31, versionName);
        int sizeHash = Outlines.hashWithLong(size, nameHash, 31);
        return sha256.hashCode() + sizeHash;
    }

    @Override
    public final String toString() {
        // The fields are concatenated in declaration order.
        return "Release(versionCode=" + versionCode + ", versionName=" + versionName + ", size=" + size + ", sha256=" + sha256 + ")";
    }

    @Synthesized
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private final SerialDescriptor descriptor;

        private $serializer() {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("garden.host.live.Release", this, 4);
            // All four elements are marked optional, so a structure with no elements decodes to an
            // all-default release.
            serialDesc.addElement("versionCode", true);
            serialDesc.addElement("versionName", true);
            serialDesc.addElement("size", true);
            serialDesc.addElement("sha256", true);
            this.descriptor = serialDesc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Serializers come in index order: int, string, long, string.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, LongSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public final Release deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = this.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);

            int seenFields = 0;
            // Locals start at 0 and null, and the constructor ignores them for any element whose
            // bit stays clear.
            long size = 0;
            String sha256 = null;
            int versionCode = 0;
            String versionName = null;
            boolean decoding = true;
            // Elements may arrive in any order, and an index past 3 throws UnknownFieldException.
            while (decoding) {
                int index = beginStructure.decodeElementIndex(serialDesc);
                if (index == -1) {
                    decoding = false;
                } else if (index == 0) {
                    // A repeated element is decoded again and replaces the earlier value, and its
                    // bit is simply set again.
                    versionCode = beginStructure.decodeIntElement(serialDesc, 0);
                    seenFields |= 1;
                } else if (index == 1) {
                    versionName = beginStructure.decodeStringElement(serialDesc, 1);
                    seenFields |= 2;
                } else if (index == 2) {
                    size = beginStructure.decodeLongElement(serialDesc, 2);
                    seenFields |= 4;
                } else if (index == 3) {
                    sha256 = beginStructure.decodeStringElement(serialDesc, 3);
                    seenFields |= 8;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            // endStructure runs once the decoder reports -1 and before construction.
            beginStructure.endStructure(serialDesc);
            // After the mask, the arguments follow element order: versionCode, versionName, size
            // and sha256.
            return new Release(seenFields, versionCode, versionName, size, sha256);
        }

        public final void serialize(Encoder encoder, Release value) {
            SerialDescriptor serialDesc = this.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);
            // Each field is copied to a local once and then compared against its default.
            String sha256 = value.sha256;
            long size = value.size;
            String versionName = value.versionName;
            int versionCode = value.versionCode;

            // For example, versionCode 12 with every other field at its default writes only
            // versionCode when defaults are not requested. Decoding gives mask 1 and restores
            // versionName "", size 0 and sha256 "".
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || versionCode != 0) {
                beginStructure.encodeIntElement(serialDesc, 0, versionCode);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || !KeyEventUtils.areEqual(versionName, "")) {
                beginStructure.encodeStringElement(serialDesc, 1, versionName);
            }
            // After a round trip, a size of 0 cannot be told apart from an absent size, since both
            // decode to 0.
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 2) || size != 0) {
                beginStructure.encodeLongElement(serialDesc, 2, size);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 3) || !KeyEventUtils.areEqual(sha256, "")) {
                beginStructure.encodeStringElement(serialDesc, 3, sha256);
            }
            beginStructure.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // This is the untyped bridge, and a non-Release argument fails with
            // ClassCastException.
            serialize(encoder, (Release) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Every call returns the same singleton.
            return $serializer.INSTANCE;
        }
    }
}
