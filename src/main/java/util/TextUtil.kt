package util

object TextUtil {
    const val CHARSET_NAME = "UTF-8"
}
