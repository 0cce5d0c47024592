package unnamed;

/** Stands for Compose's FontWeight: i Normal, j Medium, k SemiBold. */
public record FontWeightValue(int weight) {
    public static final FontWeightValue i = new FontWeightValue(400);
    public static final FontWeightValue j = new FontWeightValue(500);
    public static final FontWeightValue k = new FontWeightValue(600);
}
