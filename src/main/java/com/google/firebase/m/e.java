package com.google.firebase.m;

/**
 * Marks a component that consumes heart beats.
 */
public interface e {}
