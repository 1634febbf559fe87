package com.fenmetro.fpslibrary.noop;

public final class R {}
