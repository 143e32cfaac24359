/*
 * Lists the immediate entries of one directory as FileNode objects. collectEntries records the
 * given node as parent and runs Files.walkFileTree with maximum depth 1, using this object as the
 * visitor. The two callbacks append a FileNode linked to that parent to a shared deque. The walk
 * reports the start directory first, and collectEntries removes it before returning the deque and
 * installing a fresh one, so one instance must not run two collections at once.
 */
package unnamed;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

import kotlin.collections.ArrayDeque;
import kotlin.io.path.LinkFollowing;

public final class DirectoryWalker extends SimpleFileVisitor {
    public final boolean followLinks;
    public FileNode parent;
    public ArrayDeque entries;

    public DirectoryWalker(boolean followLinks) {
        this.followLinks = followLinks;
        this.entries = new ArrayDeque();
    }

    public final ArrayDeque collectEntries(FileNode fileNode) throws IOException {
        fileNode.getClass();
        this.parent = fileNode;
        // At depth 1 only the start directory reaches preVisitDirectory; each child,
        // subdirectories included, arrives through visitFile.
        Files.walkFileTree(fileNode.path, LinkFollowing.INSTANCE.toVisitOptions(this.followLinks), 1, this);
        this.entries.removeFirst();
        ArrayDeque collected = this.entries;
        this.entries = new ArrayDeque();
        return collected;
    }

    @Override // java.nio.file.SimpleFileVisitor, java.nio.file.FileVisitor
    public final FileVisitResult preVisitDirectory(Object dir, BasicFileAttributes basicFileAttributes) throws IOException {
        Path path = (Path) dir;
        path.getClass();
        basicFileAttributes.getClass();
        FileNode fileNode = new FileNode(path, basicFileAttributes.fileKey(), this.parent);
        this.entries.add(fileNode);
        FileVisitResult preVisitDirectory = super.preVisitDirectory(path, basicFileAttributes);
        preVisitDirectory.getClass();
        return preVisitDirectory;
    }

    @Override // java.nio.file.SimpleFileVisitor, java.nio.file.FileVisitor
    public final FileVisitResult visitFile(Object file, BasicFileAttributes basicFileAttributes) throws IOException {
        Path path = (Path) file;
        path.getClass();
        basicFileAttributes.getClass();
        // Children get a null file key; only the start node, which collectEntries removes, gets
        // one.
        FileNode fileNode = new FileNode(path, null, this.parent);
        this.entries.add(fileNode);
        FileVisitResult visitFile = super.visitFile(path, basicFileAttributes);
        visitFile.getClass();
        return visitFile;
    }
}
