/*
 * Holds one policy record as mutable fields defaulting to empty or zero; toString prints only
 * pageUrl.
 */
package wukong.paradice.thric.model

class PolicyInfoObjModel {
    var id = 0

    var privUid = ""

    var privContent = ""

    var channelId = ""

    var channelName = ""

    var channelType = ""

    var pageUrl = ""

    var createDate = ""

    override fun toString(): String {
        return "PolicyInfoObjModel(pageUrl='$pageUrl')"
    }

}
