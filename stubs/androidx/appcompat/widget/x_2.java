// Stand-in for the library object ValueHolder's token continuation belongs to; nothing of it is read.
package androidx.appcompat.widget;

public final class x_2 {
}
