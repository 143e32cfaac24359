/*
 * Acts as a Kotlin copy action that takes a CopyActionContext, a source path and a target path and
 * returns a CopyActionResult. The generic invoke casts its arguments and passes them to the typed
 * invoke. There, type 0 defers to the context's copyToIgnoringExistingDirectory and any other type
 * copies with overwrite. Checked IOExceptions leave through rethrow unchanged.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.CopyOption;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Arrays;

import kotlin.io.path.CopyActionContext;
import kotlin.io.path.CopyActionResult;
import kotlin.io.path.LinkFollowing;
import kotlin.jvm.functions.Function3;

public final class CopyActionFunction
implements Function3 {
    public final int type;
    public final boolean followLinks;

    public CopyActionFunction(boolean followLinks, int type) {
        this.type = type;
        this.followLinks = followLinks;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2) {
        try {
            return this.invoke((CopyActionContext)p0, (Path)p1, (Path)p2);
        } catch (IOException e) {
            // the Kotlin function type cannot declare the checked exception, so it is passed on unchecked
            throw rethrow(e);
        }
    }

    private CopyActionResult invoke(CopyActionContext copyActionContext, Path path, Path path2) throws IOException {
        switch (this.type) {
            default: {
                LinkOption[] linkOptions = LinkFollowing.INSTANCE.toLinkOptions(this.followLinks);
                // The target is checked without following links, so a symbolic link at the target
                // is replaced by the copy rather than the tree it points to being deleted.
                boolean targetIsDirectory = Files.isDirectory((Path)path2, LinkOption.NOFOLLOW_LINKS);
                LinkOption[] sourceLinkOptions = Arrays.copyOf(linkOptions, linkOptions.length);
                // When source and target are both directories nothing is copied, and CONTINUE is
                // still returned.
                if (!(Files.isDirectory((Path)path, (LinkOption[])sourceLinkOptions) && targetIsDirectory)) {
                    // A directory at the target is deleted with its contents before a
                    // non-directory source is copied over it.
                    if (targetIsDirectory) {
                        FileTreeWalker.deleteRecursively((Path)path2);
                    }
                    // The array grows by one slot for REPLACE_EXISTING: one link option gives
                    // [option, REPLACE_EXISTING], and no options give just [REPLACE_EXISTING].
                    CopyOption[] copyOptions = Arrays.copyOf(linkOptions, linkOptions.length + 1, CopyOption[].class);
                    copyOptions[copyOptions.length - 1] = StandardCopyOption.REPLACE_EXISTING;
                    Files.copy((Path)path, (Path)path2, (CopyOption[])copyOptions);
                }
                return CopyActionResult.CONTINUE;
            }
            // Case 0 has no body, so it leaves the switch and reaches the delegation below.
            case 0: 
        }
        return copyActionContext.copyToIgnoringExistingDirectory(path, path2, this.followLinks);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
