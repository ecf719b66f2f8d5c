/*
 * Holds shared string keys, playback speed names, protocol names and groups of integer codes, plus
 * two conversions of record type values. transformSmartSubRecordType maps known single-bit record
 * types to fixed values. For other values it converts each set bit listed in
 * RecordMasks.recordSubTypes and adds the results, so the switch cases and that array must agree.
 * checkRecordType remaps four values, and only for an NVR. Most nested interfaces hold constants
 * whose names restate their own values.
 */
package com.dallatia.camviewplus.functions;

import java.util.Arrays;

public class RecordConstants {

    public static final String syncPlayKey = "sync play";
    public static final String cachedFrameKey = "cached decoded frame";

    /**
     * Playback speeds are text names, not numeric factors. They run from 16 times faster to 16
     * times slower in powers of two, plus single frame, pause and stop.
     */
    public static final String normalSpeed = "normal";
    public static final String fasterSpeed2 = "2 times faster";
    public static final String fasterSpeed4 = "4 times faster";
    public static final String fasterSpeed8 = "8 times faster";
    public static final String fasterSpeed16 = "16 times faster";
    public static final String slowerSpeed2 = "2 times slower";
    public static final String slowerSpeed4 = "4 times slower";
    public static final String slowerSpeed8 = "8 times slower";
    public static final String slowerSpeed16 = "16 times slower";
    public static final String singleFrameSpeed = "single frame";
    public static final String pauseSpeed = "pause";
    public static final String stopSpeed = "stop";


    public static final String recordTypeExKey = "record_type_ex";

    /**
     * Returns recordType unchanged when transform is false. Otherwise each single-bit value with a
     * case maps to a fixed value, for example 16 becomes 8 and 4096 becomes 128, and anything else
     * goes to the bitwise default.
     */
    public static int transformSmartSubRecordType(int recordType, boolean transform) {
        int result = recordType;
        // With transform false the switch is skipped entirely, so combined values also come back
        // as given.
        if (transform) {
            switch (recordType) {
                case 16:
                    result = 8;
                    break;
                case 64:
                    result = 32;
                    break;
                case 512:
                    result = 64;
                    break;
                case 4096:
                    result = 128;
                    break;
                case 8192:
                    result = 256;
                    break;
                case 16384:
                    result = 512;
                    break;
                case 8388608:
                    result = 32768;
                    break;
                case 16777216:
                    result = 65536;
                    break;
                case 33554432:
                    result = 131072;
                    break;
                case 67108864:
                    result = 262144;
                    break;
                // 131363440 is matched whole and yields 1560568. Through the default branch it
                // would instead sum only the bits listed in recordSubTypes.
                // RecordMasks.mask131363440 and RecordFlags.flag1560568 hold these two values.
                case 131363440:
                    result = 1560568;
                    break;
                // The default also catches single-bit values with no case. 32, for instance, is
                // not in recordSubTypes, so it adds nothing and the result is 0. Input 0 gives
                // binary "0" and also returns 0.
                default:
                    // combined types: convert each known set bit and add the results
                    String binaryString = Integer.toString(recordType, 2);
                    // Worked example: 80 is binary 1010000, so the loop finds bits 64 and 16, both
                    // listed, and the result is 32 + 8 = 40. 48 is 32 + 16, and only 16 is listed,
                    // giving 8.
                    int sum = 0;
                    for (int i = 0; i < binaryString.length(); i++) {
                        String j = String.valueOf(binaryString.charAt(i));
                        if ("1".equals(j)) {
                            // The i-th character from the left stands for bit length - i - 1, so
                            // for "1010000" (length 7), i = 0 gives 1 << 6 = 64. For a negative
                            // input the leading minus sign fails the "1" check and the magnitude's
                            // bits are used, so -16 gives 8.
                            int temp = 1 << (binaryString.length() - i - 1);
                            // Arrays.binarySearch needs recordSubTypes sorted in ascending order.
                            // A negative index means the bit is not a listed sub type, and it is
                            // skipped.
                            int index = Arrays.binarySearch(RecordMasks.recordSubTypes, temp);
                            if (index >= 0) {
                                // temp is a single listed bit, so this recursive call lands on its
                                // own switch case and returns directly. A value added to
                                // recordSubTypes without a matching case would re-enter the
                                // default with itself and recurse until the stack overflows.
                                sum += transformSmartSubRecordType(temp, true);
                            }
                        }
                    }
                    // The listed bits map to distinct powers of two, so this sum equals their
                    // bitwise OR.
                    result = sum;

                    break;

            }
        }

        // With transform true the result is never negative, because it is either one fixed case
        // value or a sum of those values.
        return result;
    }

    public static final String operationTypeKey = "operation type";

    /**
     * Only when isNVR is true are four values remapped: 1 stays 1, 4 becomes 2, 8 becomes 4 and
     * 0x10000 (65536) becomes 1024. Any other value, such as 2, and every value for a non-NVR
     * device, is returned unchanged.
     */
    public static int checkRecordType(int recordType, boolean isNVR) {
        int ret = recordType;
        if (isNVR) {
            if (recordType == 1) {
                ret = 1;
            } else if (recordType == 4) {
                ret = 2;
            } else if (recordType == 8) {
                ret = 4;
            } else if (recordType == 0x10000) {
                ret = 1024;
            }
        }

        return ret;
    }

    public static final String recordTypeKey = "record type";

    /**
     * In this group and the other codeN groups below, each constant's name repeats its value, so
     * the group name is the only context a reader gets.
     */
    public interface CommandCodes {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
        int code7 = 7;
        int code8 = 8;
        int code9 = 9;
    }

    public interface OptionCodes {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
        int code7 = 7;
    }

    public static final String beginTimeKey = "begin time";
    public static final String endTimeKey = "end time";
    public static final String proportionKey = "proportion";
    public static final String pictureProportionKey = "picture proportion";
    public static final String timeKey = "time";
    public static final String dataKey = "data";
    public static final String deviceNameKey = "DeviceName";
    public static final String indexKey = "index";
    public static final String pictureTypeKey = "picture type";
    public static final String reverseCallbackKey = "reverse callback";
    public static final String typeKey = "type";
    public static final String messageKey = "message";
    public static final String detailInfoKey = "detail info";
    public static final String fileDirectoryKey = "file directory";
    public static final String fileNameKey = "file name";
    public static final String pictureNameKey = "picture name";

    public static class ModeCodes {
        public static final int code0 = 0;
        public static final int code1 = 1;
        public static final int code2 = 2;
        public static final int code3 = 3;
        public static final int code4 = 4;
        public static final int code5 = 5;
        public static final int code6 = 6;
    }

    /**
     * ResultCodes mixes negative and non-negative values; each codeMinusN holds -N.
     */
    public static class ResultCodes {
        public static final int codeMinus1 = -1;
        public static final int code0 = 0;
        public static final int code1 = 1;
        public static final int code2 = 2;
        public static final int codeMinus2 = -2;
        public static final int codeMinus3 = -3;
        public static final int codeMinus4 = -4;
        public static final int codeMinus5 = -5;
    }

    public static class TypeCodes {
        public static final int code0 = 0;
        public static final int code1 = 1;
        public static final int code2 = 2;
        public static final int code3 = 3;
        public static final int code4 = 4;
        public static final int code5 = 5;
        public static final int code6 = 6;
        public static final int code7 = 7;
    }

    public static class PlaybackState {
        public static final int codeMinus1 = -1;
        public static final int code0 = 0;
        public static final int code1 = 1;
        public static final int code2 = 2;
        public static final int code3 = 3;
        public static final int code4 = 4;
        public static final int code5 = 5;
        public static final int code6 = 6;
    }

    public static final String fullWindowMode = "full window";
    public static final String fullDuplexMode = "full duplex";
    public static final String halfDuplexMode = "half duplex";

    public static final String talkModeKey = "talk mode";
    public static final String channelKey = "channel";
    public static final String autoConnectKey = "auto connect";
    public static final String oemTypeKey = "oem type";
    public static final String protocolKey = "protocol";
    /**
     * tevFormat, zipFormat and cdoublesFormat are format names. defaultValue is the text
     * "default", not an empty or null fallback.
     */
    public static final String tevFormat = "tev";
    public static final String zipFormat = "zip";
    public static final String cdoublesFormat = "cdoubles";
    public static final String defaultValue = "default";
    public static final String analogueAudioKey = "analogue audio";
    public static final String oldModeKey = "old mode";
    public static final String streamTypeKey = "stream type";
    /**
     * value800, value900 and the other valueN ints are named by their own number. value2000 and
     * value900 equal the literals AlarmSettings passes to RSRemoteSetting, though that code writes
     * the numbers directly.
     */
    public static final int value800 = 800;
    public static final String ipKey = "ip";
    public static final String ddnsIdServerAddrKey = "ddns id server addr";
    public static final int value2000 = 2000;
    public static final String p2pTypeKey = "p2p type";
    public static final int value1000 = 1000;
    public static final String mediaPortKey = "media port";
    public static final int value1100 = 1100;
    public static final String userKey = "user";
    public static final int value1200 = 1200;
    public static final String passwordKey = "password";
    public static final int value1300 = 1300;
    public static final String ipOrIdKey = "ip or id";
    public static final String audioFormatKey = "audio format";
    public static final String sampleRateKey = "sample rate";
    /**
     * g726AsfCodec has no number, while the other four g726 names add 16, 24, 32 or 40.
     */
    public static final String aacLcCodec = "aac lc";
    public static final String g711aCodec = "g711a";
    public static final String g726AsfCodec = "g726 asf";
    public static final String g726Asf16Codec = "g726 asf 16";
    public static final String g726Asf24Codec = "g726 asf 24";
    public static final String g726Asf32Codec = "g726 asf 32";
    public static final String g726Asf40Codec = "g726 asf 40";
    public static final int value950 = 950;

    public interface SpecialCodes {
        int code73 = 73;
    }

    /**
     * ValueCodes is not in numeric order. code429 equals the literal AlarmSettings passes to
     * RSRemoteSetting. code309b holds the same 309 as code309, so both cannot appear as separate
     * case labels in one switch.
     */
    public interface ValueCodes {
        int code0 = 0;
        int code320 = 320;
        int code321 = 321;
        int code336 = 336;
        int code413 = 413;
        int code420 = 420;
        int code421 = 421;
        int code422 = 422;
        int code429 = 429;
        int code502 = 502;
        int code503 = 503;
        int code505 = 505;
        int code509 = 509;
        int code511 = 511;
        int code516 = 516;
        int code570 = 570;
        int code571 = 571;
        int code572 = 572;
        int code596 = 596;
        int code611 = 611;
        int code626 = 626;
        int code805 = 805;
        int code803 = 803;
        int code715 = 715;
        int code723 = 723;
        int code828 = 828;
        int code890 = 890;
        int code301 = 301;
        int code309 = 309;
        int code309b = 309;
        int code728 = 728;
    }

    /**
     * AttrCodes, StateCodes, EnumCodes and EventCodes each name every integer from 0 to 31;
     * OffsetCodes stops at 30.
     */
    public interface AttrCodes {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
        int code7 = 7;
        int code8 = 8;
        int code9 = 9;
        int code10 = 10;
        int code11 = 11;
        int code12 = 12;
        int code13 = 13;
        int code14 = 14;
        int code15 = 15;
        int code16 = 16;
        int code17 = 17;
        int code18 = 18;
        int code19 = 19;
        int code20 = 20;
        int code21 = 21;
        int code22 = 22;
        int code23 = 23;
        int code24 = 24;
        int code25 = 25;
        int code26 = 26;
        int code27 = 27;
        int code28 = 28;
        int code29 = 29;
        int code30 = 30;
        int code31 = 31;
    }

    public static final String startIpKey = "start ip";
    public static final String stopIpKey = "stop ip";

    public interface OffsetCodes {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
        int code7 = 7;
        int code8 = 8;
        int code9 = 9;
        int code10 = 10;
        int code11 = 11;
        int code12 = 12;
        int code13 = 13;
        int code14 = 14;
        int code15 = 15;
        int code16 = 16;
        int code17 = 17;
        int code18 = 18;
        int code19 = 19;
        int code20 = 20;
        int code21 = 21;
        int code22 = 22;
        int code23 = 23;
        int code24 = 24;
        int code25 = 25;
        int code26 = 26;
        int code27 = 27;
        int code28 = 28;
        int code29 = 29;
        int code30 = 30;
    }

    /**
     * 255 is the largest value an unsigned byte holds.
     */
    public static final int maxByteValue = 255;

    /**
     * RecordFlags holds every power of two from 1 to 2097152, then 8388608. It also holds 1560568,
     * the fixed result of transformSmartSubRecordType, and repeated values such as flag128b
     * through flag128e, which all equal 128.
     */
    public interface RecordFlags {
        int flag1 = 1;
        int flag2 = 2;
        int flag4 = 4;
        int flag8 = 8;
        int flag16 = 16;
        int flag32 = 32;
        int flag64 = 64;
        int flag128 = 128;
        int flag256 = 256;
        int flag512 = 512;
        int flag1024 = 1024;
        int flag2048 = 2048;
        int flag4096 = 4096;
        int flag8192 = 8192;
        int flag16384 = 16384;
        int flag32768 = 32768;
        int flag65536 = 65536;
        int flag131072 = 131072;
        int flag262144 = 262144;
        int flag524288 = 524288;
        int flag1048576 = 1048576;
        int flag2097152 = 2097152;
        int flag8388608 = 8388608;
        int flag1560568 = 1560568;
        int flag512b = 512;
        int flag1024b = 1024;
        int flag1024c = 1024;
        int flag2048b = 2048;
        int flag128b = 128;
        int flag128c = 128;
        int flag128d = 128;
        int flag128e = 128;
    }

    /**
     * FlagCodes runs continuously from 0 to 33 and from 43 to 57, then lists scattered values up
     * to 183.
     */
    public interface FlagCodes {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
        int code7 = 7;
        int code8 = 8;
        int code9 = 9;
        int code10 = 10;
        int code11 = 11;
        int code12 = 12;
        int code13 = 13;
        int code14 = 14;
        int code15 = 15;
        int code16 = 16;
        int code17 = 17;
        int code18 = 18;
        int code19 = 19;
        int code20 = 20;
        int code21 = 21;
        int code22 = 22;
        int code23 = 23;
        int code24 = 24;
        int code25 = 25;
        int code26 = 26;
        int code27 = 27;
        int code28 = 28;
        int code29 = 29;
        int code30 = 30;
        int code31 = 31;
        int code32 = 32;
        int code33 = 33;
        int code43 = 43;
        int code44 = 44;
        int code45 = 45;
        int code46 = 46;
        int code47 = 47;
        int code48 = 48;
        int code49 = 49;
        int code50 = 50;
        int code51 = 51;
        int code52 = 52;
        int code53 = 53;
        int code54 = 54;
        int code55 = 55;
        int code56 = 56;
        int code57 = 57;
        int code60 = 60;
        int code68 = 68;
        int code91 = 91;
        int code93 = 93;
        int code98 = 98;
        int code102 = 102;
        int code120 = 120;
        int code126 = 126;
        int code128 = 128;
        int code133 = 133;
        int code139 = 139;
        int code141 = 141;
        int code142 = 142;
        int code143 = 143;
        int code144 = 144;
        int code145 = 145;
        int code146 = 146;
        int code147 = 147;
        int code171 = 171;
        int code172 = 172;
        int code173 = 173;
        int code174 = 174;
        int code179 = 179;
        int code183 = 183;
    }

    public static final String enableHttpApiVersionCheckKey = "enable_http_api_version_check";
    public static final String registerUidKey = "register_uid";
    public static final String remoteTerminalInfoKey = "remote_terminal_info";
    public static final String disableHardwareDecodeKey = "disable hardware decode";

    public interface StateCodes {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
        int code7 = 7;
        int code8 = 8;
        int code9 = 9;
        int code10 = 10;
        int code11 = 11;
        int code12 = 12;
        int code13 = 13;
        int code14 = 14;
        int code15 = 15;
        int code16 = 16;
        int code17 = 17;
        int code18 = 18;
        int code19 = 19;
        int code20 = 20;
        int code21 = 21;
        int code22 = 22;
        int code23 = 23;
        int code24 = 24;
        int code25 = 25;
        int code26 = 26;
        int code27 = 27;
        int code28 = 28;
        int code29 = 29;
        int code30 = 30;
        int code31 = 31;
    }

    public interface EnumCodes {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
        int code7 = 7;
        int code8 = 8;
        int code9 = 9;
        int code10 = 10;
        int code11 = 11;
        int code12 = 12;
        int code13 = 13;
        int code14 = 14;
        int code15 = 15;
        int code16 = 16;
        int code17 = 17;
        int code18 = 18;
        int code19 = 19;
        int code20 = 20;
        int code21 = 21;
        int code22 = 22;
        int code23 = 23;
        int code24 = 24;
        int code25 = 25;
        int code26 = 26;
        int code27 = 27;
        int code28 = 28;
        int code29 = 29;
        int code30 = 30;
        int code31 = 31;
    }

    public static final int value900 = 900;
    public static final String idKey = "id";

    public interface ChannelCodes {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
        int code7 = 7;
        int code8 = 8;
        int code9 = 9;
        int code10 = 10;
        int code11 = 11;
        int code12 = 12;
    }

    /**
     * All protocol names are lowercase strings, some containing a space.
     */
    public static final String lorexProtocol = "lorex";
    public static final String raydinProtocol = "raydin";
    public static final String rsProtocol = "rs";
    public static final String shangyunV2Protocol = "shangyun v2";
    public static final String helloCctvProtocol = "hello cctv";
    public static final String ddnsProtocol = "ddns";
    public static final String optimusProtocol = "optimus";
    public static final String vvProtocol = "vv";
    public static final String rsvvProtocol = "rsvv";
    public static final String tutkProtocol = "tutk";
    public static final String hdproProtocol = "hdpro";
    public static final String uhdproProtocol = "uhdpro";
    public static final String wtwProtocol = "wtw";

    /**
     * ParamCodes runs from 0 to 31 with no code28.
     */
    public interface ParamCodes {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
        int code7 = 7;
        int code8 = 8;
        int code9 = 9;
        int code10 = 10;
        int code11 = 11;
        int code12 = 12;
        int code13 = 13;
        int code14 = 14;
        int code15 = 15;
        int code16 = 16;
        int code17 = 17;
        int code18 = 18;
        int code19 = 19;
        int code20 = 20;
        int code21 = 21;
        int code22 = 22;
        int code23 = 23;
        int code24 = 24;
        int code25 = 25;
        int code26 = 26;
        int code27 = 27;
        int code29 = 29;
        int code30 = 30;
        int code31 = 31;
    }

    /**
     * BitFlags mixes powers of two with 3 and 31, so not every member is a single bit.
     */
    public interface BitFlags {
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code8 = 8;
        int code16 = 16;
        int code31 = 31;
    }

    /**
     * RecordMasks holds every power of two from 1 to 1073741824, plus 0, MIN_VALUE, MAX_VALUE, -1,
     * 524287, a repeated 16 and 131363440, the value transformSmartSubRecordType matches whole.
     * Its recordSubTypes array lists exactly the ten single-bit inputs that have their own switch
     * case, in ascending order. The default branch needs both properties.
     */
    public interface RecordMasks {
        int mask0 = 0;
        int mask1 = 1;
        int mask2 = 2;
        int mask4 = 4;
        int mask8 = 8;
        int mask16 = 16;
        int mask32 = 32;
        int mask64 = 64;
        int mask128 = 128;
        int mask256 = 256;
        int mask512 = 512;
        int mask1024 = 1024;
        int mask2048 = 2048;
        int mask4096 = 4096;
        int mask8192 = 8192;
        int mask16384 = 16384;
        int mask32768 = 32768;
        int mask65536 = 65536;
        int mask131072 = 131072;
        int mask262144 = 262144;
        int mask524288 = 524288;
        /**
         * 524287 is 2^19 - 1, with every bit below 524288 set.
         */
        int mask524287 = 524287;
        int mask1048576 = 1048576;
        int mask2097152 = 2097152;
        int mask4194304 = 4194304;
        int mask8388608 = 8388608;
        int mask16777216 = 16777216;
        int mask33554432 = 33554432;
        int mask67108864 = 67108864;
        int mask134217728 = 134217728;
        int mask268435456 = 268435456;
        int mask536870912 = 536870912;
        int mask1073741824 = 1073741824;
        /**
         * Integer.MIN_VALUE is bit 31 alone, and -1 has all 32 bits set.
         */
        int maskMinInt = Integer.MIN_VALUE;
        int maskMaxInt = Integer.MAX_VALUE;
        int maskNegOne = -1;
        int mask131363440 = 131363440;
        int mask16b = 16;

        // sorted, searched with Arrays.binarySearch
        int[] recordSubTypes = {16, 64, 512, 4096, 8192, 16384, 8388608, 16777216, 33554432, 67108864};
    }

    /**
     * LevelCodes covers 0 to 6, the same span as ModeCodes.
     */
    public interface LevelCodes {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
    }
    public interface EventCodes {
        int code0 = 0;
        int code1 = 1;
        int code2 = 2;
        int code3 = 3;
        int code4 = 4;
        int code5 = 5;
        int code6 = 6;
        int code7 = 7;
        int code8 = 8;
        int code9 = 9;
        int code10 = 10;
        int code11 = 11;
        int code12 = 12;
        int code13 = 13;
        int code14 = 14;
        int code15 = 15;
        int code16 = 16;
        int code17 = 17;
        int code18 = 18;
        int code19 = 19;
        int code20 = 20;
        int code21 = 21;
        int code22 = 22;
        int code23 = 23;
        int code24 = 24;
        int code25 = 25;
        int code26 = 26;
        int code27 = 27;
        int code28 = 28;
        int code29 = 29;
        int code30 = 30;
        int code31 = 31;
    }

    public interface MsgTypeNames {
        String autoProtocol = "auto";
        String mediaProtocol = "media";
        String httpProtocol = "http";
        String httpsProtocol = "https";
    }

    /**
     * 用于监听事件分发的事件名定义
     */
    public static class StreamEvents {
        /**
         * Each string's value is the dispatched event name, so matching code should refer to these
         * constants instead of retyping the text.
         */
        public static final String startOpenStream = "start open stream";
        public static final String openStreamSuccess = "open stream success";
        public static final String openStreamFailed = "open stream failed";
        public static final String networkFrameArrived = "network frame arrieved";
        public static final String networkClosed = "network closed";
        public static final String recordNoData = "record no data";
        public static final String fileNetEnd = "file net end";
        public static final String previewClosed = "preivew closed";
    }

}
