package unnamed;

/** Stands for androidx.activity's ActivityResultRegistryOwner. */
public interface ResultRegistryOwner {
}
