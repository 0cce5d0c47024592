package unnamed;

/** Stands for an entry of the vector EffectHost keeps. */
public final class SlotEntry {
}
