/*
 * Backend replacement (see Backend.java): the caller's own data - personal data get/save, privacy and notice
 * settings, follows, visitors, blacklist, gift bag, feedback, album, report, face authentication
 * (E10, E11, E17-E20, E23-E27, E30, E42, E43, E45-E47).
 */
package backend;

import backend.Backend.ApiError;
import backend.Backend.Call;
import backend.Store.Member;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ProfileApi {

    private ProfileApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.route("/api/my/personal_data", c -> personalData(c, s, c.user()));
        b.route("/api/my/personal_data_save", c -> {
            Member m = c.user();
            String nickname = c.need("nickname", "请输入昵称");
            if (c.has("adcode") && s.city(c.str("adcode")) == null) throw new ApiError(500, "城市信息无效");
            if (c.has("permanent_city_id") && s.city(c.str("permanent_city_id")) == null) {
                throw new ApiError(500, "常住城市无效");
            }
            String birthday = c.has("birthday") ? AccountApi.date(c.str("birthday"), "yyyy-MM-dd") : m.birthday;
            int careerId = c.integer("career_id", m.careerId);
            if (careerId != m.careerId && s.career(careerId).isEmpty()) throw new ApiError(500, "职业无效");
            String friend = c.has("friend_program") ? join(Store.tagIds(c.str("friend_program"), Store.FRIEND_TAGS,
                    "个人标签")) : m.friendProgram;
            String hope = c.has("hope") ? join(Store.tagIds(c.str("hope"), Store.HOPE_TAGS, "期望对象")) : m.hope;
            int height = c.integer("height", 0);
            int weight = c.integer("weight", 0);
            if (c.has("height") && (height < 150 || height > 210)) throw new ApiError(500, "身高无效");
            if (c.has("weight") && (weight < 30 || weight > 150)) throw new ApiError(500, "体重无效");
            m.nickname = nickname;
            m.introduce = c.str("introduce");
            if (c.has("avatar")) m.avatar = c.str("avatar");
            if (c.has("background")) m.background = c.str("background");
            if (c.has("adcode")) m.adcode = c.str("adcode");
            if (c.has("permanent_city_id")) m.permanentCityId = c.str("permanent_city_id");
            m.birthday = birthday;
            m.careerId = careerId;
            m.friendProgram = friend;
            m.hope = hope;
            if (c.has("wechat")) m.wechat = c.str("wechat");
            m.hideWechat = c.integer("hide_wechat", m.hideWechat);
            if (c.has("height")) m.height = String.valueOf(height);
            if (c.has("weight")) m.weight = String.valueOf(weight);
            return "保存成功";
        });
        b.route("/api/my/privacy_get", c -> new LinkedHashMap<>(c.user().privacy));
        b.route("/api/my/privacy_set", c -> switches(c, c.user().privacy));
        b.route("/api/my/notice_get", c -> new LinkedHashMap<>(c.user().notice));
        b.route("/api/my/notice_set", c -> switches(c, c.user().notice));
        b.route("/api/my/i_like", c -> {
            Member me = c.user();
            List<Object> items = new ArrayList<>();
            List<Integer> ids = new ArrayList<>(me.following);
            for (int i = ids.size() - 1; i >= 0; i--) {
                Member m = s.member(ids.get(i));
                items.add(Store.map("age", String.valueOf(m.age()), "avatar", m.avatar, "career", s.career(m.careerId),
                        "city_name", s.cityName(m.adcode), "follow", "2", "is_goddess", m.isGoddess,
                        "is_online", m.isOnline(), "is_real", m.isReal, "juli", "", "login", m.loginText(),
                        "member_id", m.id, "nickname", m.nickname, "star_sign", m.starSign(),
                        "vip", m.vip() ? 2 : 1, "vip_time", m.vipTime()));
            }
            return Store.page(items, c.integer("px", 1), c.integer("pz", 10));
        });
        b.route("/api/my/myVisitor", c -> {
            Member me = c.user();
            List<Object> items = new ArrayList<>();
            List<Map.Entry<Integer, Long>> visits = new ArrayList<>(me.visitors.entrySet());
            for (int i = visits.size() - 1; i >= 0; i--) {
                Member m = s.member(visits.get(i).getKey());
                items.add(Store.map("atime", Store.time(visits.get(i).getValue()), "avatar", c.url(m.avatar),
                        "is_online", m.isOnline(), "nickname", m.nickname, "sex", m.sex, "uid", m.id));
            }
            return Store.page(items, c.integer("px", 1), c.integer("pz", 10));
        });
        b.route("/api/my/clear_look", c -> {
            c.user().visitors.clear();
            return "清除成功";
        });
        b.route("/api/my/black_menu", c -> {
            Member me = c.user();
            List<Object> items = new ArrayList<>();
            for (int id : me.blacklist) {
                Member m = s.member(id);
                items.add(Store.map("avatar", c.url(m.avatar), "member_id", m.id, "nickname", m.nickname));
            }
            return Store.page(items, c.integer("px", 1), c.integer("pz", 10));
        });
        b.route("/api/my/gift_bag", c -> {
            Member me = c.user();
            List<Object> items = new ArrayList<>();
            for (int i = s.gifts.size() - 1; i >= 0; i--) {
                Map<String, Object> g = s.gifts.get(i);
                int send = (Integer) g.get("uid_send");
                int get = (Integer) g.get("uid_get");
                if (send != me.id && get != me.id) continue;
                items.add(Store.map("create_time", g.get("create_time"), "gift_id", g.get("gift_id"),
                        "gift_name", g.get("gift_name"), "gift_num", g.get("gift_num"), "id", g.get("id"),
                        "uid_get", String.valueOf(get), "uid_get_nickname", s.member(get).nickname,
                        "uid_send", String.valueOf(send), "uid_send_nickname", s.member(send).nickname));
            }
            return Store.page(items, c.integer("px", 1), c.integer("pz", 10));
        });
        b.route("/api/my/feedback", c -> {
            Member me = c.user();
            String content = c.need("content", "请输入反馈内容");
            // img is a Kotlin List.toString(): "[key1, key2]"
            List<String> img = new ArrayList<>();
            String raw = c.str("img").replaceAll("^\\[|]$", "");
            for (String k : raw.split(",")) if (!k.trim().isEmpty()) img.add(k.trim());
            s.feedbacks.add(Store.map("member_id", me.id, "content", content, "img", img, "create_time", Store.now()));
            return "反馈成功";
        });
        b.route("/api/album/myAlbum", c -> {
            Member me = c.user();
            int px = Math.max(1, c.integer("px", 1));
            int pz = c.integer("pz", 10);
            if (pz < 1) pz = 10;
            List<Object> items = new ArrayList<>();
            for (int i = me.album.size() - 1; i >= 0; i--) {
                Store.AlbumItem a = me.album.get(i);
                items.add(Store.map("file_type", a.fileType, "file_url", c.url(a.key), "id", a.id));
            }
            int from = Math.min(items.size(), (px - 1) * pz);
            return Store.map("page", Store.map("num_page", Math.max(1, (items.size() + pz - 1) / pz),
                            "num_rows", items.size(), "px", px, "pz", pz),
                    "res", new ArrayList<>(items.subList(from, Math.min(items.size(), from + pz))));
        });
        b.route("/api/album/uploadAlbum", c -> {
            Member me = c.user();
            int fileType = c.integer("fileType", 1);
            List<Store.AlbumItem> added = new ArrayList<>();
            for (JsonElement e : SocialApi.jsonArray(c.str("fileUrl"))) {
                JsonObject o = e.getAsJsonObject();
                String key = o.has("linkUrl") ? o.get("linkUrl").getAsString() : "";
                if (key.isEmpty()) continue;
                Store.AlbumItem a = new Store.AlbumItem();
                a.id = s.newId();
                a.fileType = fileType;
                a.key = key;
                a.isFire = o.has("isFire") && o.get("isFire").getAsInt() == 2 ? 2 : 1;
                added.add(a);
            }
            if (added.isEmpty()) throw new ApiError(500, "请选择上传的照片");
            me.album.addAll(added);
            return "上传成功";
        });
        b.route("/api/report/anonymousReport", c -> {
            Member me = c.user();
            int source = c.integer("source", 0);
            int type = c.integer("report_type", 0);
            if (source != 2 && source != 3) throw new ApiError(500, "参数错误:source");
            if (type < 1 || type > 7) throw new ApiError(500, "请选择举报类型");
            Member reported = s.other(c.integer("reported_uid", 0));
            List<String> shots = new ArrayList<>();
            for (JsonElement e : SocialApi.jsonArray(c.str("screenshots"))) {
                if (!e.getAsString().isEmpty()) shots.add(e.getAsString());
            }
            if (shots.isEmpty()) throw new ApiError(500, "请选择举报凭证");
            String describe = c.need("describe", "请输入举报内容");
            s.reports.add(Store.map("member_id", me.id, "source", source, "report_type", type,
                    "reported_uid", reported.id, "screenshots", shots, "describe", describe,
                    "create_time", Store.now()));
            return "举报成功";
        });
        b.route("/api/Faceauth/preFaceAuth", c -> {
            Member me = c.user();
            String img = c.need("img_url", "请上传照片");
            if (b.ossObject(img) == null) throw new ApiError(500, "照片不存在");
            String id = b.randomHex(16);
            String bizId = "FACE" + b.randomDigits(10);
            String verifyToken = b.randomHex(32);
            s.faceAuths.put(id, Store.map("member_id", me.id, "img_url", img, "biz_id", bizId,
                    "VerifyToken", verifyToken));
            return Store.map("VerifyToken", verifyToken, "biz_id", bizId, "faceAuth_id", id);
        });
        b.route("/api/Faceauth/afterFaceAuth", c -> {
            Member me = c.user();
            Map<String, Object> auth = s.faceAuths.get(c.need("faceAuth_id", "参数错误:faceAuth_id"));
            if (auth == null || (Integer) auth.get("member_id") != me.id) throw new ApiError(500, "认证记录不存在");
            // The verification service is a stand-in whose result never passes, so is_real stays as it is.
            throw new ApiError(500, "认证未通过");
        });
    }

    /** PersonalData of member m. */
    private static Map<String, Object> personalData(Call c, Store s, Member m) {
        return Store.map("adcode", m.adcode, "age", m.age(), "avatar", c.url(m.avatar),
                "background", c.url(m.background), "avatar_path", m.avatar, "background_path", m.background,
                "birthday", m.birthday, "career", s.career(m.careerId), "career_id", m.careerId,
                "city_name", s.cityName(m.adcode), "friend_program", m.friendProgram,
                "friend_program_data", tagData(m.friendProgram, Store.FRIEND_TAGS), "frozen", 1,
                "height", m.height, "hide_wechat", m.hideWechat, "hope", m.hope,
                "hope_data", tagData(m.hope, Store.HOPE_TAGS), "introduce", m.introduce,
                "invite_code", m.inviteCode, "invite_link", "http://" + c.host + "/invite/" + m.inviteCode,
                "is_goddess", m.isGoddess, "is_real", m.isReal,
                "login_time", m.lastLogin == 0 ? "" : Store.time(m.lastLogin), "look_num", m.visitors.size(),
                "member_id", m.id, "nickname", m.nickname, "permanent_city_id", m.permanentCityId,
                "permanent_city_str", s.cityName(m.permanentCityId), "vip", m.vip() ? 2 : 1,
                "vip_time", m.vipTime(), "wechat", m.wechat, "weight", m.weight);
    }

    /** TagData: arr = names of the chosen tags, type = the catalogue with choose 1 on the chosen ones. */
    private static Map<String, Object> tagData(String csv, Map<Integer, String> catalogue) {
        List<Integer> chosen = Store.tagIds(csv, catalogue, "标签");
        List<Object> type = new ArrayList<>();
        for (Map.Entry<Integer, String> t : catalogue.entrySet()) {
            type.add(Store.map("id", t.getKey(), "name", t.getValue(), "choose", chosen.contains(t.getKey()) ? 1 : 0));
        }
        return Store.map("arr", SocialApi.names(csv, catalogue), "type", type);
    }

    /** Sets every switch sent (2 on, 1 off). */
    private static Object switches(Call c, Map<String, Integer> into) {
        Map<String, Integer> next = new LinkedHashMap<>(into);
        for (String k : into.keySet()) {
            if (!c.has(k)) continue;
            int v = c.integer(k, 0);
            if (v != 1 && v != 2) throw new ApiError(500, "参数错误:" + k);
            next.put(k, v);
        }
        into.putAll(next);
        return "修改成功";
    }

    private static String join(List<Integer> ids) {
        StringBuilder b = new StringBuilder();
        for (int id : ids) b.append(b.length() == 0 ? "" : ",").append(id);
        return b.toString();
    }
}
