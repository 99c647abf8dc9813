/*
 * Backend replacement (see Backend.java): the social side - home list, dynamics (list, publish, details,
 * comment, like, media), user home with visits, follow, evaluation tags (E07, E08, E09, E31, E32, E35, E36,
 * E37, E40, E41, E44).
 */
package backend;

import backend.Backend.ApiError;
import backend.Backend.Call;
import backend.Store.Dynamic;
import backend.Store.Member;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class SocialApi {

    private SocialApi() {
    }

    static void register(Backend b) {
        Store s = b.store;
        b.route("/api/home/list_home", c -> {
            Member me = c.fullUser();
            int vip = c.integer("vip", 0);
            int goddess = c.integer("is_goddess", 0);
            String adcode = c.str("adcode");
            List<Member> list = new ArrayList<>();
            for (Member m : s.members.values()) {
                if (m == me || m.sex == 0 || m.privacy.get("hide_index") == 2 || me.blacklist.contains(m.id)) continue;
                if (vip == 2 && !m.vip()) continue;
                if (goddess == 2 && m.isGoddess != 2) continue;
                list.add(m);
            }
            // same city first, then the most recently active
            list.sort(Comparator.comparing((Member m) -> !m.adcode.equals(adcode))
                    .thenComparing(m -> -m.lastActive));
            List<Object> items = new ArrayList<>();
            for (Member m : list) items.add(homeItem(c, s, me, m));
            c.extra.put("list", Store.map("sex", me.sex, "vip", me.vip() ? 2 : 1, "last_times", me.freeViewsLeft()));
            return Store.page(items, c.integer("px", 1), c.integer("pz", 10));
        });
        b.route("/api/community/dynamicList", c -> {
            Member me = c.fullUser();
            int memberId = c.integer("member_id", 0);
            int type = c.integer("type", 1);
            String city = c.str("city");
            List<Object> items = new ArrayList<>();
            for (int i = s.dynamics.size() - 1; i >= 0; i--) {
                Dynamic d = s.dynamics.get(i);
                if (memberId > 0) {
                    if (d.memberId != memberId) continue;
                } else if (type == 2) {
                    if (!d.cityCode.equals(city)) continue;
                } else if (type == 3) {
                    if (!me.following.contains(d.memberId)) continue;
                }
                items.add(dynamicItem(c, s, me, d));
            }
            return Store.page(items, c.integer("px", 1), c.integer("pz", 10));
        });
        b.route("/api/community/releaseDynamic", c -> {
            Member me = c.fullUser();
            String content = c.need("content", "请输入内容");
            int isComment = c.integer("isComment", 1);
            int type = c.integer("communityType", 1);
            if (isComment != 1 && isComment != 2) throw new ApiError(500, "参数错误:isComment");
            if (type != 1 && type != 2) throw new ApiError(500, "参数错误:communityType");
            Dynamic d = new Dynamic();
            for (JsonElement e : jsonArray(c.str("linkStr"))) {
                JsonObject o = e.getAsJsonObject();
                String key = o.has("linkUrl") ? o.get("linkUrl").getAsString() : "";
                if (key.isEmpty()) continue;
                Store.Media media = new Store.Media();
                media.id = s.newId();
                media.key = key;
                media.isFire = o.has("isFire") && o.get("isFire").getAsInt() == 2 ? 2 : 1;
                d.media.add(media);
            }
            if (d.media.isEmpty()) throw new ApiError(500, "请选择发布的照片或视频");
            d.id = s.newId();
            d.memberId = me.id;
            d.content = content;
            d.isComment = isComment;
            d.communityType = type;
            d.cityCode = me.adcode;
            d.cityName = s.cityName(me.adcode);
            d.time = System.currentTimeMillis();
            s.dynamics.add(d);
            return "发布成功";
        });
        b.route("/api/community/dynamicDetails", c -> {
            Member me = c.user();
            Dynamic d = dynamic(s, c);
            List<Object> comments = new ArrayList<>();
            for (int i = d.comments.size() - 1; i >= 0; i--) {
                Store.Comment cm = d.comments.get(i);
                Member a = s.member(cm.memberId);
                comments.add(Store.map("avatar", c.url(a.avatar), "commentContent", cm.content, "id", cm.id,
                        "nickname", a.nickname, "sex", a.sex, "createTime", Store.time(cm.time)));
            }
            return Store.map("commentList", comments, "res", dynamicItem(c, s, me, d));
        });
        b.route("/api/community/sendComment", c -> {
            Member me = c.fullUser();
            Dynamic d = dynamic(s, c);
            String content = c.need("content", "请输入要评论的内容");
            if (d.isComment == 2) throw new ApiError(500, "动态已关闭评论");
            Store.Comment cm = new Store.Comment();
            cm.id = s.newId();
            cm.memberId = me.id;
            cm.content = content;
            cm.time = System.currentTimeMillis();
            d.comments.add(cm);
            return "评论成功";
        });
        b.route("/api/community/likeDynamic", c -> {
            Member me = c.fullUser();
            Dynamic d = dynamic(s, c);
            if (!d.likes.add(me.id)) throw new ApiError(500, "您已赞过");
            return "点赞成功";
        });
        b.route("/api/community/viewLinkUrl", c -> {
            c.user();
            List<Object> list = new ArrayList<>();
            if (c.integer("communityId", 0) == 0) return list;
            Dynamic d = dynamic(s, c);
            for (Store.Media m : d.media) {
                list.add(Store.map("community_id", d.id, "community_type", d.communityType, "id", m.id,
                        "is_fire", m.isFire, "is_view", false, "link_url", m.key, "status", 1));
            }
            return list;
        });
        b.route("/api/home/look", c -> {
            Member me = c.fullUser();
            Member m = s.other(c.integer("member_id", 0));
            if (m != me) {
                if (me.sex == 1 && !me.vip() && !me.viewedToday.contains(m.id)) {
                    if (me.freeViewsLeft() == 0) throw new ApiError(500, "今日免费浏览次数已用完，开通会员可无限浏览");
                    me.viewedToday.add(m.id);
                }
                m.visitors.remove(me.id);
                m.visitors.put(me.id, System.currentTimeMillis());
            }
            // UserHomeData: avatar is a bare key (the screen prefixes the CDN)
            return Store.map("age", m.age(), "avatar", m.avatar, "career", s.career(m.careerId),
                    "city_name", s.cityName(m.adcode), "evaluate", m.evaluations.containsKey(me.id) ? 2 : 1,
                    "follow", me.following.contains(m.id) ? "2" : "1",
                    "friend_program", names(m.friendProgram, Store.FRIEND_TAGS), "hope", names(m.hope, Store.HOPE_TAGS),
                    "introduce", m.introduce, "is_online", m.isOnline(), "is_real", m.isReal, "juli", "",
                    "nickname", m.nickname, "star_sign", m.starSign());
        });
        b.route("/api/home/evaluate_other", c -> {
            c.user();
            Member m = s.other(c.integer("member_id", 0));
            List<Object> list = new ArrayList<>();
            for (Map.Entry<Integer, String> t : Store.EVALUATE_TAGS.entrySet()) {
                int n = 0;
                for (List<Integer> given : m.evaluations.values()) if (given.contains(t.getKey())) n++;
                list.add(Store.map("n", n, "name", t.getValue(), "type_id", t.getKey()));
            }
            return list;
        });
        b.route("/api/home/evaluate", c -> {
            Member me = c.fullUser();
            Member m = s.other(c.integer("member_id", 0));
            if (m == me) throw new ApiError(500, "不能评价自己");
            List<Integer> ids = Store.tagIds(c.need("type_ids", "请选择评价内容"), Store.EVALUATE_TAGS, "评价内容");
            if (m.evaluations.containsKey(me.id)) throw new ApiError(500, "您已评价过TA");
            m.evaluations.put(me.id, ids);
            return "评价成功";
        });
        b.route("/api/home/follow", c -> {
            Member me = c.fullUser();
            Member m = s.other(c.integer("member_id", 0));
            if (m == me) throw new ApiError(500, "不能关注自己");
            if (!me.following.add(m.id)) throw new ApiError(500, "您已关注过TA");
            return "关注成功";
        });
    }

    /** HomeItem of member m as seen by me. */
    private static Map<String, Object> homeItem(Call c, Store s, Member me, Member m) {
        return Store.map("age", m.age(), "avatar", c.url(m.avatar), "background", c.url(m.background),
                "birthday", m.birthday, "career", s.career(m.careerId), "city_name", s.cityName(m.adcode),
                "follow", me.following.contains(m.id) ? 2 : 1, "is_goddess", m.isGoddess, "is_real", m.isReal,
                "juli", "", "login", m.loginText(),
                "login_time", m.lastActive == 0 ? "" : Store.time(m.lastActive), "member_id", m.id,
                "nickname", m.nickname, "photo_num", m.album.size(), "star_sign", m.starSign(),
                "vip", m.vip() ? 2 : 1, "vip_time", m.vipTime());
    }

    /** DynamicItem / Res of dynamic d as seen by me; isLike is true while me has NOT liked it (the screens
     *  enable the like button on true). */
    private static Map<String, Object> dynamicItem(Call c, Store s, Member me, Dynamic d) {
        Member a = s.member(d.memberId);
        List<Object> links = new ArrayList<>();
        for (Store.Media m : d.media) {
            links.add(Store.map("communityId", d.id, "communityType", d.communityType, "id", m.id,
                    "isFire", m.isFire, "isView", false, "linkUrl", c.url(m.key), "status", 1));
        }
        return Store.map("avatar", c.url(a.avatar), "commentCount", d.comments.size(),
                "communityType", d.communityType, "content", d.content, "gpsCity", d.cityName, "icon", 0,
                "id", d.id, "memberId", d.memberId, "createTime", Store.time(d.time), "isComment", d.isComment,
                "isGoddess", a.isGoddess, "isLike", !d.likes.contains(me.id), "isReal", a.isReal, "juLi", "",
                "likeCount", d.likes.size(), "linkUrl", links, "nickname", a.nickname, "sex", a.sex,
                "vipTime", a.vipTime());
    }

    private static Dynamic dynamic(Store s, Call c) {
        Dynamic d = s.dynamic(c.integer("communityId", 0));
        if (d == null) throw new ApiError(500, "动态不存在");
        return d;
    }

    /** Names of the tags of a comma id list. */
    static List<String> names(String csv, Map<Integer, String> catalogue) {
        List<String> list = new ArrayList<>();
        for (int id : Store.tagIds(csv, catalogue, "标签")) list.add(catalogue.get(id));
        return list;
    }

    static Iterable<JsonElement> jsonArray(String text) {
        try {
            return text.isEmpty() ? new ArrayList<>() : JsonParser.parseString(text).getAsJsonArray();
        } catch (RuntimeException e) {
            throw new ApiError(500, "参数格式错误");
        }
    }
}
