/*
 * Holds one member's profile as a data class in which only hope and friend_program can be
 * reassigned, and joins the elements of the two TagData lists into comma-separated strings.
 */
package com.project.yaonight.entity

data class PersonalData(
    val adcode: String,
    val age: Int,
    val avatar: String,
    val background: String,
    val avatar_path: String,
    val background_path: String,
    val birthday: String,
    val career: String,
    val career_id: Int,
    val city_name: String,
    var friend_program: String,
    val friend_program_data: TagData,
    val frozen: Int,
    val height: String,
    val hide_wechat: Int,
    var hope: String,
    val hope_data: TagData,
    val introduce: String,
    val invite_code: String,
    val invite_link: String,
    val is_goddess: Int,
    val is_real: Int,
    val login_time: String,
    val look_num: Int,
    val member_id: Int,
    val nickname: String,
    val permanent_city_id: String,
    val permanent_city_str: String,
    val vip: Int,
    val vip_time: String,
    val wechat: String,
    val weight: String
){
    fun getHopeString():String{
        val builder = StringBuilder()
        // An empty list gets a lone comma so the trim below yields an empty string instead of
        // calling substring with an end of -1.
        if(hope_data.arr.isEmpty()){
            builder.append(",")
        }else{
            hope_data.arr.forEach {
                builder.append(it).append(",")
            }
        }
        // Drops the trailing comma: for arr of a and b the builder holds a,b, and this returns
        // a,b.
        return builder.substring(0, builder.length - 1)
    }

    /**
     * Same join and empty handling as getHopeString, applied to friend_program_data.
     */
    fun getMyTagString():String{
        val builder = StringBuilder()
        if(friend_program_data.arr.isEmpty()){
            builder.append(",")
        }else{
            friend_program_data.arr.forEach {
                builder.append(it).append(",")
            }
        }
        return builder.substring(0, builder.length - 1)
    }
}
