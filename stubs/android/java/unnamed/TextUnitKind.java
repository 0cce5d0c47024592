package unnamed;

/** Stands for Compose's TextUnitType. */
public enum TextUnitKind {
    Unspecified, Sp, Em
}
