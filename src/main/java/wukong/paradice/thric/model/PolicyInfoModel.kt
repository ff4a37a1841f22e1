/*
 * Holds a response with a status code, message and policy object.
 */
package wukong.paradice.thric.model

class PolicyInfoModel {

    var code = 0

    var msg = ""

    var obj = PolicyInfoObjModel()

    override fun toString(): String {
        return "PolicyInfoModel(code=$code, msg='$msg', obj=$obj)"
    }

}
