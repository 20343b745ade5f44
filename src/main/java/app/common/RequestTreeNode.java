package app.common;

/**
 * A node in the tree of request managers; it has no members of its own.
 */
public interface RequestTreeNode {
}
