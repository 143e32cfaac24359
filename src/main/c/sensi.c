/*
 * libsensi: the app's native library, loaded by util/BleQrDecoder and util/ManualPINDecoder.
 * Both decode the public Matter onboarding payload of a Bluetooth thermostat:
 *  - the QR text after "MT:": base-38, then the bit-packed fields (least significant bit first)
 *    version 3, vendor id 16, product id 16, commissioning flow 2, rendezvous info 8,
 *    discriminator 12, passcode 27, padding 4, then optional TLV data;
 *  - the manual pairing code: 11 digits, or 21 when the vendor and product ids follow,
 *    the last a Verhoeff check digit.
 * The thermostat's Bluetooth MAC is in the optional TLV data (MAC_TAG below).
 */
#include <jni.h>
#include <stdint.h>
#include <stdio.h>
#include <string.h>

/* The MAC: a byte string of 6 bytes under the first vendor-specific context tag. */
#define MAC_TAG 0x80

static const char BASE38[] = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-.";

/* Each 5 characters give 3 bytes, a last 4 give 2, a last 2 give 1, least significant first.
 * Gives the byte count, or -1. */
static int base38_decode(const char *text, size_t len, uint8_t *out, size_t cap) {
    size_t n = 0;
    for (size_t at = 0; at < len;) {
        size_t chars = len - at < 5 ? len - at : 5;
        int bytes = chars == 5 ? 3 : chars == 4 ? 2 : chars == 2 ? 1 : -1;
        if (bytes < 0 || n + (size_t)bytes > cap) return -1;
        uint32_t value = 0;
        for (size_t i = chars; i-- > 0;) {
            const char *c = strchr(BASE38, text[at + i]);
            if (c == NULL || *c == '\0') return -1;
            value = value * 38 + (uint32_t)(c - BASE38);
        }
        if (value >> (8 * bytes)) return -1;
        for (int i = 0; i < bytes; i++) out[n++] = (uint8_t)(value >> (8 * i));
        at += chars;
    }
    return (int)n;
}

/* The next [count] bits at *offset, least significant first. */
static uint32_t take_bits(const uint8_t *data, int *offset, int count) {
    uint32_t value = 0;
    for (int i = 0; i < count; i++, (*offset)++)
        value |= (uint32_t)((data[*offset / 8] >> (*offset % 8)) & 1) << i;
    return value;
}

/* Finds MAC_TAG in the top-level structure of the TLV data; writes it as 12 hex digits. */
static void find_mac(const uint8_t *p, size_t len, char *mac) {
    static const int TAG_BYTES[] = {0, 1, 2, 4, 2, 4, 6, 8};
    size_t at = 0;
    int depth = 0;
    while (at < len) {
        uint8_t control = p[at++];
        int type = control & 0x1F;
        size_t tag_bytes = (size_t)TAG_BYTES[control >> 5];
        if (tag_bytes > len - at) return;
        int tag = (control >> 5) == 1 ? p[at] : -1;
        at += tag_bytes;
        if (type == 0x18) { /* end of container */
            if (--depth <= 0) return;
            continue;
        }
        if (type >= 0x15 && type <= 0x17) { /* structure, array, list */
            depth++;
            continue;
        }
        uint64_t size;
        if (type <= 0x07) size = 1u << (type & 3);                  /* integers */
        else if (type <= 0x09 || type == 0x14) size = 0;            /* booleans, null */
        else if (type == 0x0A) size = 4;                            /* float */
        else if (type == 0x0B) size = 8;                            /* double */
        else if (type <= 0x13) {                                    /* strings: length, then bytes */
            size_t length_bytes = (size_t)1 << (type & 3);
            if (length_bytes > len - at) return;
            size = 0;
            for (size_t i = length_bytes; i-- > 0;) size = size << 8 | p[at + i];
            at += length_bytes;
        } else return;
        if (size > len - at) return;
        if (depth == 1 && tag == MAC_TAG && type == 0x10 && size == 6) {
            for (int i = 0; i < 6; i++) snprintf(mac + 2 * i, 3, "%02X", p[at + i]);
            return;
        }
        at += (size_t)size;
    }
}

JNIEXPORT jobject JNICALL
Java_com_velnoren_sensi_util_BleQrDecoder_decode(JNIEnv *env, jobject self, jstring qrCode) {
    (void)self;
    uint8_t payload[512];
    if (qrCode == NULL) return NULL;
    const char *text = (*env)->GetStringUTFChars(env, qrCode, NULL);
    if (text == NULL) return NULL;
    int n = base38_decode(text, strlen(text), payload, sizeof payload);
    (*env)->ReleaseStringUTFChars(env, qrCode, text);
    if (n < 11) return NULL;

    int at = 0;
    jint version = (jint)take_bits(payload, &at, 3);
    jint vendorId = (jint)take_bits(payload, &at, 16);
    jint productId = (jint)take_bits(payload, &at, 16);
    jint flow = (jint)take_bits(payload, &at, 2);
    jint rendezvous = (jint)take_bits(payload, &at, 8);
    jint discriminator = (jint)take_bits(payload, &at, 12);
    jint passcode = (jint)take_bits(payload, &at, 27);
    if (version != 0 || take_bits(payload, &at, 4) != 0) return NULL;
    char mac[13] = "";
    find_mac(payload + 11, (size_t)n - 11, mac);

    jclass info = (*env)->FindClass(env, "com/velnoren/sensi/util/DecodedQrCodeInfo");
    if (info == NULL) return NULL;
    jmethodID init = (*env)->GetMethodID(env, info, "<init>", "(IIIIIIILjava/lang/String;)V");
    jstring macString = init == NULL ? NULL : (*env)->NewStringUTF(env, mac);
    if (macString == NULL) return NULL;
    return (*env)->NewObject(env, info, init, version, vendorId, productId, flow, rendezvous,
                             discriminator, passcode, macString);
}

static const uint8_t VERHOEFF_D[10][10] = {
    {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 2, 3, 4, 0, 6, 7, 8, 9, 5}, {2, 3, 4, 0, 1, 7, 8, 9, 5, 6},
    {3, 4, 0, 1, 2, 8, 9, 5, 6, 7}, {4, 0, 1, 2, 3, 9, 5, 6, 7, 8}, {5, 9, 8, 7, 6, 0, 4, 3, 2, 1},
    {6, 5, 9, 8, 7, 1, 0, 4, 3, 2}, {7, 6, 5, 9, 8, 2, 1, 0, 4, 3}, {8, 7, 6, 5, 9, 3, 2, 1, 0, 4},
    {9, 8, 7, 6, 5, 4, 3, 2, 1, 0}};
static const uint8_t VERHOEFF_P[8][10] = {
    {0, 1, 2, 3, 4, 5, 6, 7, 8, 9}, {1, 5, 7, 6, 2, 8, 3, 0, 9, 4}, {5, 8, 0, 3, 7, 9, 6, 1, 4, 2},
    {8, 9, 1, 6, 0, 4, 3, 5, 2, 7}, {9, 4, 5, 3, 1, 2, 6, 8, 7, 0}, {4, 2, 8, 6, 5, 7, 3, 9, 0, 1},
    {2, 7, 9, 3, 8, 0, 6, 4, 1, 5}, {7, 0, 4, 6, 9, 1, 3, 2, 5, 8}};

static uint32_t number(const char *digits, int count) {
    uint32_t value = 0;
    for (int i = 0; i < count; i++) value = value * 10 + (uint32_t)(digits[i] - '0');
    return value;
}

/* The passcode of a manual pairing code, or -1 when the code is not one. */
JNIEXPORT jint JNICALL
Java_com_velnoren_sensi_util_ManualPINDecoder_decode(JNIEnv *env, jobject self, jstring string) {
    (void)self;
    char code[22];
    if (string == NULL) return -1;
    const char *text = (*env)->GetStringUTFChars(env, string, NULL);
    if (text == NULL) return -1;
    size_t len = strlen(text);
    int ok = len == 11 || len == 21;
    for (size_t i = 0; ok && i < len; i++) ok = text[i] >= '0' && text[i] <= '9';
    if (ok) memcpy(code, text, len + 1);
    (*env)->ReleaseStringUTFChars(env, string, text);
    if (!ok) return -1;

    int check = 0;
    for (size_t i = 0; i < len; i++) check = VERHOEFF_D[check][VERHOEFF_P[i % 8][code[len - 1 - i] - '0']];
    int first = code[0] - '0';
    /* bit 2 of the first digit: the vendor and product ids follow (21 digits) */
    if (check != 0 || first > 7 || ((first >> 2) == 1) != (len == 21)) return -1;
    uint32_t low = number(code + 1, 5), high = number(code + 6, 4);
    if (low > 0xFFFF || high > 0x1FFF) return -1;
    return (jint)((low & 0x3FFF) | high << 14);
}
