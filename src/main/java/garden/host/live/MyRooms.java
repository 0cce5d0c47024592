/*
 * Holds an optional name and an optional list of rooms, and serializes them with
 * kotlinx.serialization. The list's serializer sits in a static lazy array slot. The descriptor
 * helpers, the decoder and the encoder all read it through getValue, so it is built once and
 * shared. Decoding fills a mask of present elements and lets the constructor use an empty name or
 * EmptyList.INSTANCE for clear bits. Encoding leaves out values equal to those defaults unless the
 * format requests them.
 */
package garden.host.live;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.collections.EmptyList;
import kotlinx.serialization.internal.StringSerializer;
import unnamed.KeyEventUtils;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Lazy;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import unnamed.SerializerFactory;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import unnamed.Synthesized;
import kotlinx.serialization.UnknownFieldException;

public final class MyRooms {
    public static final Companion Companion = new Companion();
    /**
     * The array is indexed by element. Slot 0 is null because name uses StringSerializer directly,
     * and slot 1 holds the lazy list serializer.
     */
    public static final Lazy[] $childSerializers;
    public final String name;
    /**
     * This is a raw List, and nothing in this class checks its element type.
     */
    public final List rooms;

    /**
     * Both elements are optional, so no bit is required. seenFields = 0 gives name "" and rooms
     * EmptyList.INSTANCE.
     */
    public MyRooms(int seenFields, String name, List rooms) {
        if ((seenFields & 1) == 0) {
            this.name = "";
        } else {
            this.name = name;
        }
        if ((seenFields & 2) == 0) {
            this.rooms = EmptyList.INSTANCE;
        } else {
            this.rooms = rooms;
        }
    }

    // Only the rooms list needs its own serializer, created lazily on first use.
    static {
        SerializerFactory roomsSerializerFactory = new SerializerFactory((byte)4);
        // PUBLICATION mode lets concurrent first calls each run the factory, but only one result
        // is kept and returned from then on.
        $childSerializers = new Lazy[]{null, LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, roomsSerializerFactory)};
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof MyRooms)) {
            return false;
        }
        MyRooms other = (MyRooms) o;
        if (!KeyEventUtils.areEqual(name, other.name)) {
            return false;
        }
        // Both name and rooms must match for equality, and hashCode combines the same two fields.
        if (!KeyEventUtils.areEqual(rooms, other.rooms)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int nameHash = name.hashCode() * 31;
        // The result is name.hashCode() * 31 + rooms.hashCode(). For example, hashes 2 and 5 give
        // 67.
        return rooms.hashCode() + nameHash;
    }

    @Override
    public final String toString() {
        // The list is rendered with its own toString.
        return "MyRooms(name=" + name + ", rooms=" + rooms + ")";
    }

    @Synthesized
    public static final class $serializer implements GeneratedSerializer {
        public static final int $stable = 0;
        public static final $serializer INSTANCE = new $serializer();
        private final SerialDescriptor descriptor;

        private $serializer() {
            PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor("garden.host.live.MyRooms", this, 2);
            serialDesc.addElement("name", true);
            // Both elements are optional, so a structure with no elements decodes without error.
            serialDesc.addElement("rooms", true);
            this.descriptor = serialDesc;
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return this.descriptor;
        }

        @Override
        public final KSerializer[] childSerializers() {
            // Reading slot 1 here creates the lazy serializer if nothing has created it yet.
            return new KSerializer[]{StringSerializer.INSTANCE, (KSerializer) MyRooms.$childSerializers[1].getValue()};
        }

        @Override
        public final MyRooms deserialize(Decoder decoder) {
            SerialDescriptor serialDesc = this.descriptor;
            CompositeDecoder beginStructure = decoder.beginStructure(serialDesc);

            boolean decoding = true;
            // rooms is kept as Object so it can be passed back into decodeSerializableElement, and
            // it is cast to List only when the result is built.
            Object rooms = null;
            int seenFields = 0;
            String name = null;
            while (decoding) {
                int index = beginStructure.decodeElementIndex(serialDesc);
                switch (index) {
                    case -1:
                        decoding = false;
                        break;
                    case 0:
                        name = beginStructure.decodeStringElement(serialDesc, 0);
                        seenFields |= 1;
                        break;
                    case 1:
                        // The rooms decoded so far are passed as the old value, which is null on
                        // the first occurrence. A repeated rooms element is decoded with that
                        // earlier value handed to the list serializer.
                        rooms = beginStructure.decodeSerializableElement(serialDesc, 1, (KSerializer) MyRooms.$childSerializers[1].getValue(), rooms);
                        seenFields |= 2;
                        break;
                    default:
                        throw new UnknownFieldException(index);
                }
            }
            beginStructure.endStructure(serialDesc);
            // A list that was never read stays null here. Its bit is then clear, and the
            // constructor substitutes EmptyList.INSTANCE.
            return new MyRooms(seenFields, name, (List) rooms);
        }

        public final void serialize(Encoder encoder, MyRooms value) {
            List rooms;
            String name;
            SerialDescriptor serialDesc = this.descriptor;
            CompositeEncoder beginStructure = encoder.beginStructure(serialDesc);

            rooms = value.rooms;
            name = value.name;
            // name is written only if it differs from "" or defaults are requested. rooms is
            // written only if KeyEventUtils.areEqual finds it different from EmptyList.INSTANCE.
            // Skipped elements come back as those same defaults on decode.
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 0) || !KeyEventUtils.areEqual(name, "")) {
                beginStructure.encodeStringElement(serialDesc, 0, name);
            }
            if (beginStructure.shouldEncodeElementDefault(serialDesc, 1) || !KeyEventUtils.areEqual(rooms, EmptyList.INSTANCE)) {
                beginStructure.encodeSerializableElement(serialDesc, 1, (KSerializer) MyRooms.$childSerializers[1].getValue(), rooms);
            }
            beginStructure.endStructure(serialDesc);
        }

        @Override
        public KSerializer[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public void serialize(Encoder encoder, Object o) {
            // This is the untyped bridge, and a non-MyRooms argument fails with
            // ClassCastException.
            serialize(encoder, (MyRooms) o);
        }
    }

    public static final class Companion {
        public final KSerializer serializer() {
            // Every call returns the same instance.
            return $serializer.INSTANCE;
        }
    }
}
