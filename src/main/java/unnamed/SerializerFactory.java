/*
 * Each call builds a new ArrayListSerializer around MyRoom's generated serializer, so the result
 * serializes a List of MyRoom.
 */
package unnamed;

import garden.host.live.MyRoom;
import kotlin.jvm.functions.Function0;
import kotlinx.serialization.internal.ArrayListSerializer;

/** Makes a serializer on first use; kind 4 is the list of MyRoom that MyRooms carries. */
public final class SerializerFactory implements Function0<Object> {
    public SerializerFactory(byte kind) {
    }

    @Override
    public Object invoke() {
        return new ArrayListSerializer(MyRoom.$serializer.INSTANCE);
    }
}
