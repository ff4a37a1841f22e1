/*
 * Maps the app's channel string resource to a numeric id.
 */
package wukong.paradice.thric.model

import wukong.paradice.thric.App
import wukong.paradice.thric.R

object ChannelIdConfig {

    private val values: HashMap<String, Int> = hashMapOf("huawei" to 8,
            "vivo" to 9,
            "xiaomi" to 11,
            "oppo" to 12,
            "tecent" to 13,
            "wandoujia" to 14,
            "three" to 15,
            "baidu" to 16,
            "meizu" to 17)

    @JvmStatic
    fun getValue(): Int? {
        // Yields null when the resource text matches no key.
        return values[App.getContext().getString(R.string.channel)]
    }

}
