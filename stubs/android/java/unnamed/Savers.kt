// Stand-ins for the pieces of Compose's Saver that Lookups (ui-text's savers) builds: a saver
// (SpecPair; KeySpec for a value class), its save and restore lambdas merged by kind (SpecFactory,
// SpecReader and their Extended kinds; SpecSource and DefaultKey), Saver.save (ValueResolver) and
// SaverScope (ResolveContext).
package unnamed

/**
 * Only holds its lambdas, while Compose's Saver runs save and restore.
 */
class SpecPair(@JvmField val save: Any, @JvmField val restore: Any, @JvmField val kind: Byte)

class KeySpec(@JvmField val save: Any, @JvmField val restore: Any)

class SpecFactory(@JvmField val kind: Byte)

class ExtendedSpecFactory(@JvmField val kind: Byte)

class SpecReader(@JvmField val kind: Byte)

class ExtendedSpecReader(@JvmField val kind: Byte)

object SpecSource

object DefaultKey

interface ResolveContext

interface ValueResolver {
    fun resolve(context: ResolveContext?, value: Any): Any?
}
