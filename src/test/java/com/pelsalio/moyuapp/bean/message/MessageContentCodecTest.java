/*
 * Checks that each custom IM message content keeps its fields through encode and its byte[]
 * constructor, and through its Parcel and CREATOR. fill sets every field from the class name, and
 * the comparison is Gson JSON of the subclass's own fields, with the user info checked apart. A
 * second test reads the system tip from server-shaped JSON and then from its own bytes.
 */
package com.pelsalio.moyuapp.bean.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.rong.imlib.MessageTag;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MessageContentCodecTest {

    /**
     * Each class needs a unique MessageTag, public no-arg and byte[] constructors, a public static
     * CREATOR and a public setter per field, all reached by reflection.
     */
    private static final Class<?>[] CONTENTS = {CustomGiftBean.class, CustomGiftReceiveBean.class,
            CustomImageBean.class, CustomVideoMessageContent.class, CustomTellHintBean.class,
            CustomVideoHintBean.class, OfficialMessageBean.class, PushMessage.class, SvgaMessage.class,
            CustomCardBean.class, SystemHeartBean.class, SystemIdentifyBean.class, SysNoMoneyBean.class,
            ClickHtmlBean.class};

    /** Dumps a content's own fields (nested beans included); the user info is checked apart. */
    private static final Gson FIELDS = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // Fields declared in MessageContent, the user info among them, are left out; returning
            // false below lets nested beans be dumped in full.
            return f.getDeclaringClass() == MessageContent.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> c) {
            return false;
        }
    }).create();

    @Test
    public void everyContentComesBackFromItsBytesAndItsParcel() throws Exception {
        Set<String> tags = new HashSet<>();
        for (Class<?> cls : CONTENTS) {
            // Set.add returns false on a tag already seen, so two contents sharing a tag fail
            // here.
            assertTrue(cls + " tag", tags.add(cls.getAnnotation(MessageTag.class).value()));
            MessageContent sent = (MessageContent) fill(cls, cls.getSimpleName());
            sent.setUserInfo(new UserInfo("u7", "Ann", Uri.parse("http://host/a.png")));

            MessageContent decoded = (MessageContent) cls.getConstructor(byte[].class).newInstance((Object) sent.encode());
            assertEquals(cls.getSimpleName(), FIELDS.toJson(sent), FIELDS.toJson(decoded));
            // FIELDS leaves the user info out, so its portrait shows that the user info travelled
            // inside the encoded bytes.
            assertEquals("http://host/a.png", decoded.getUserInfo().getPortraitUri().toString());

            Parcel parcel = Parcel.obtain();
            sent.writeToParcel(parcel, 0);
            // Reading must begin where writing began, hence the reset to position 0.
            parcel.setDataPosition(0);
            Object parcelled = ((Parcelable.Creator<?>) cls.getField("CREATOR").get(null)).createFromParcel(parcel);
            parcel.recycle();
            assertEquals(cls.getSimpleName(), FIELDS.toJson(sent), FIELDS.toJson(parcelled));
        }
        // Uniqueness alone does not pin a tag's value, so the image content's tag is checked
        // exactly.
        assertEquals("JT:USER_IMAGE", CustomImageBean.class.getAnnotation(MessageTag.class).value());
    }

    /** Gives every field a distinct non-default value through its setter; nested beans likewise. */
    private static Object fill(Class<?> cls, String seed) throws Exception {
        Object bean = cls.getConstructor().newInstance();
        for (Field f : cls.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) {
                continue;
            }
            // Ints come from the seed's and the field name's lengths: with seed CustomGiftBean (14
            // letters), an int field with a five-letter name gets 14*10+5 = 145. Strings join seed
            // and name with a non-ASCII suffix, so multi-byte text must survive encoding; any
            // other type is filled as a nested bean with the same seed.
            Object value = f.getType() == int.class ? seed.length() * 10 + f.getName().length()
                    : f.getType() == String.class ? seed + "." + f.getName() + " \u793c\u7269"
                    : fill(f.getType(), seed);
            String name = f.getName();
            cls.getMethod("set" + Character.toUpperCase(name.charAt(0)) + name.substring(1), f.getType())
                    .invoke(bean, value);
        }
        return bean;
    }

    @Test
    public void systemTipReadsServerJsonAndItsOwnBytesFromTheTopLevel() {
        String json = "{\"sys_tip\":\"Say hi first\",\"sys_msg_type\":\"chat_limit\","
                + "\"user\":{\"id\":\"1001\",\"name\":\"System\",\"portrait\":\"http://host/s.png\"}}";
        // The server JSON has the tip fields at the top level and the sender under user, with id,
        // name and portrait.
        CustomSystemBean tip = new CustomSystemBean(json.getBytes(StandardCharsets.UTF_8));
        assertEquals("Say hi first", tip.getExtInfo().getSys_tip());
        assertEquals("chat_limit", tip.getExtInfo().getSys_msg_type());
        assertEquals("1001", tip.getUserInfo().getUserId());
        assertEquals("System", tip.getUserInfo().getName());
        assertEquals("http://host/s.png", tip.getUserInfo().getPortraitUri().toString());
        CustomSystemBean back = new CustomSystemBean(tip.encode());
        assertEquals("Say hi first", back.getExtInfo().getSys_tip());
        assertEquals("chat_limit", back.getExtInfo().getSys_msg_type());
    }
}
