package com.example.mychipcloud;

/**
 * Constants are lower case; valueOf matches only those exact names.
 */
public enum ChipCloud$SelectMode {
    // 复选
    multi,
    // 单选
    single,
    // 强制单选
    mandatory,
    // 关闭
    close,
    // 无状态
    none
}
