package unnamed;

import android.os.Build;

import java.io.File;

public final class MetadataFileValidator implements Transform {
    public final byte kind;
    public final dramerex.on3 engine;

    public MetadataFileValidator(dramerex.on3 engine, byte b) {
        this.kind = b;
        this.engine = engine;
    }

    @Override
    public final Object apply(Object obj) {
        byte b = this.kind;
        dramerex.on3 engine = this.engine;
        switch (b) {
            case 0:
                dramerex.sz2 metadata = (dramerex.sz2) obj;
                // Invalid metadata is logged as a skip event before InitFailure(1) is thrown.
                // Success always returns TRUE, never FALSE.
                if (!engine.c.b(metadata) || metadata == null) {
                    engine.d.b(dramerex.is0.EVENT_ID_DG_ENGINE_INIT_SKIP_INVALID_METADATA);
                    throw new InitFailure(1);
                }
                return Boolean.TRUE;
            default:
                dramerex.ez2 loaded = (dramerex.ez2) obj;
                // A null load result throws InitFailure(3). The file is made read-only only on API
                // 34 and above; older versions leave it as is. The load event is logged with a
                // deferred action.
                if (loaded != null) {
                    File file = loaded.b;
                    if (Build.VERSION.SDK_INT >= 34) {
                        file.setReadOnly();
                    }
                    engine.d.a(dramerex.is0.EVENT_ID_DG_ENGINE_INIT_VM_LOAD, new DeferredAction(engine, loaded, (byte) 24));
                    return Boolean.TRUE;
                }
                throw new InitFailure(3);
        }
    }
}
