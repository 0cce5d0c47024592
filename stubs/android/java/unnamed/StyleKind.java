package unnamed;

/** Stands for Material3's TypographyKeyTokens (the six that selectTextStyle maps, in that order). */
public enum StyleKind {
    BodyLarge, BodyMedium, BodySmall, LabelLarge, LabelMedium, LabelSmall
}
