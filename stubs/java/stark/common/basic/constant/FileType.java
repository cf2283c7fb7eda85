// Stand-in for the maker's base library: the kinds of file the app sends.
package stark.common.basic.constant;

public enum FileType {
    IMAGE, VIDEO, AUDIO, APK
}
