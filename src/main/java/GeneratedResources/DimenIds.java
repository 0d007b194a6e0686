package GeneratedResources;

/** The ids of resources.DimenIds under this name. */
public final class DimenIds extends resources.DimenIds {
    private DimenIds() {}
}
